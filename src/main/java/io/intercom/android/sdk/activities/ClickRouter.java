package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

import io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder;
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;
import io.intercom.android.sdk.homescreen.HomeFragment;
import io.intercom.android.sdk.homescreen.HomeFragmentBase;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

// Forwards a click to the handler chosen by k, passing l as its target
public final class a_2 implements android.view.View.OnClickListener {
    /**
     * Also fixes the type l must have: a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int k;
    public final Object l;
    public a_2(Object target, int kind) {
        this.k = kind;
        this.l = target;
    }

    @Override
    public final void onClick(View view) {
        switch (k) {
            case 0:
                IntercomCarouselActivity.g((IntercomCarouselActivity) l, view);
                break;
            case 1:
                FullHelpCenterViewHolder.a((FullHelpCenterViewHolder) l, view);
                break;
            case 2:
                // Kind 2 expects an Activity as its target.
                HelpCenterUiComponentsKt.c((Activity) l, view);
                break;
            case 3:
                // Kind 3 uses the sections FullHelpCenterViewHolder, while kind 1 uses the
                // collections one.
                io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder.a(
                        (io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder) l, view);
                break;
            case 4:
                HomeFragment.c((HomeFragment) l, view);
                break;
            case 5:
                HomeFragmentBase.a((HomeFragmentBase) l, view);
                break;
            // Any kind outside 0 to 5 goes to the NewConversationCardViewHolder handler.
            default:
                NewConversationCardViewHolder.b((NewConversationCardViewHolder) l, view);
                break;
        }
    }
}
