// Stand-in for the Intercom SDK's click target of the same name (not served): it acts on its target
// just enough that a routed click can be seen.
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public class IntercomCarouselActivity extends Activity {
    /** Closes the carousel. */
    public static void g(IntercomCarouselActivity activity, View view) {
        activity.finish();
    }
}
