// Stand-in for the Intercom SDK's click target of the same name (not served): it acts on its target
// just enough that a routed click can be seen.
package io.intercom.android.sdk.homescreen;

import android.view.View;

public class NewConversationCardViewHolder {
    /** The view of the last click handled for this target. */
    public View clickedView;

    /** Starts a new conversation: records the clicked view on the target. */
    public static void b(NewConversationCardViewHolder target, View view) {
        target.clickedView = view;
    }
}
