// Stand-in for the Intercom SDK's click target of the same name (not served): it acts on its target
// just enough that a routed click can be seen.
package io.intercom.android.sdk.homescreen;

import android.view.View;

public class HomeFragment extends HomeFragmentBase {
    /** Whether the home screen's conversation list was asked for. */
    public boolean conversationsOpened;

    /** Opens the conversation list. */
    public static void c(HomeFragment fragment, View view) {
        fragment.conversationsOpened = true;
    }
}
