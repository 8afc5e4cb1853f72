/*
 * Lets one listener class serve several screens. Each instance stores a target object and an int
 * that picks which static handler onClick calls with that target and the clicked view. Because
 * every handler is a static method on the target's own class, the constructor arguments must come
 * as a matching pair.
 */
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

import io.intercom.android.sdk.helpcenter.collections.FullHelpCenterViewHolder;
import io.intercom.android.sdk.helpcenter.component.HelpCenterUiComponentsKt;
import io.intercom.android.sdk.homescreen.HomeFragment;
import io.intercom.android.sdk.homescreen.HomeFragmentBase;
import io.intercom.android.sdk.homescreen.NewConversationCardViewHolder;

// Forwards a click to the handler chosen by kind, passing target to it
public final class ClickRouter implements View.OnClickListener {
    /**
     * Also fixes the type target must have: a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;
    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Example: kind 4 casts target to HomeFragment and calls HomeFragment.c. Kind 7 or -1
        // falls through to the default branch and casts target to NewConversationCardViewHolder,
        // so any value outside 0 to 5 needs that type.
        switch (kind) {
            case 0:
                IntercomCarouselActivity.g((IntercomCarouselActivity) target, view);
                break;
            case 1:
                FullHelpCenterViewHolder.a((FullHelpCenterViewHolder) target, view);
                break;
            case 2:
                HelpCenterUiComponentsKt.c((Activity) target, view);
                break;
            case 3:
                // This class has the same simple name as the one in case 1 but lives in the
                // sections package, so it is written fully qualified.
                io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder.a(
                        (io.intercom.android.sdk.helpcenter.sections.FullHelpCenterViewHolder) target, view);
                break;
            case 4:
                HomeFragment.c((HomeFragment) target, view);
                break;
            case 5:
                HomeFragmentBase.a((HomeFragmentBase) target, view);
                break;
            default:
                NewConversationCardViewHolder.b((NewConversationCardViewHolder) target, view);
                break;
        }
    }
}
