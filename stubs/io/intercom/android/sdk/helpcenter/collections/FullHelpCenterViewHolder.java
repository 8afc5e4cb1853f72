// Stand-in for the Intercom SDK's click target of the same name (not served): it acts on its target
// just enough that a routed click can be seen.
package io.intercom.android.sdk.helpcenter.collections;

import android.view.View;

public class FullHelpCenterViewHolder {
    /** The view of the last click handled for this target. */
    public View clickedView;

    /** Opens the collection: records the clicked view on the target. */
    public static void a(FullHelpCenterViewHolder target, View view) {
        target.clickedView = view;
    }
}
