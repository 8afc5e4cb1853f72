/*
 * Mutable holder for an Android Context and a Cordova CallbackContext set by the constructor. The
 * public outputFile and jobName fields start null, and other code must assign them.
 */
package app.print;

import android.content.Context;
import android.print.PrintAttributes;

import java.io.File;

import org.apache.cordova.CallbackContext;

public final class PrintSession {
    public final static int STATE_IDLE = 0;

    public Context context;
    public CallbackContext callbackContext;

    public File outputFile;

    public String jobName;

    public PrintSession(PrintAttributes attributes, Context context, CallbackContext callbackContext) {
        this.context = context;
        this.callbackContext = callbackContext;
    }
}
