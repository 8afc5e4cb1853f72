// Stand-in for the Intercom SDK's click target of the same name (not served): it acts on its target
// just enough that a routed click can be seen.
package io.intercom.android.sdk.helpcenter.component;

import android.app.Activity;
import android.view.View;

public final class HelpCenterUiComponentsKt {
    private HelpCenterUiComponentsKt() {
    }

    /** Leaves the help center screen. */
    public static void c(Activity activity, View view) {
        activity.finish();
    }
}
