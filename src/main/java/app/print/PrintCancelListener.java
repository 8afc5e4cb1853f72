/*
 * Cancellation listener whose only action on cancel is to write an error-level log line under the
 * tag "f".
 */
package app.print;

import android.os.CancellationSignal;
import android.util.Log;

public final class PrintCancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
        Log.e("f", "onCancel: The action was cancelled");
    }
}
