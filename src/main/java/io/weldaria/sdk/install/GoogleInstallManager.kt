package io.weldaria.sdk.install

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import io.weldaria.sdk.utils.enums.InstallationFailure

class GoogleInstallManager(
    private val activity: Activity,
) : InstallManager {

    /**
     * Only ACTION_PACKAGE_ADDED of the payment plugin's package is handled: it copies the receiving
     * app's package name to the clipboard, then reports completion.
     */
    class StoreInstallReceiver(private val paymentPlugin: String) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
                    if (intent.data?.schemeSpecificPart != paymentPlugin) return
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Creates a new text clip to put on the clipboard.
                    val clip = ClipData.newPlainText("Label", context?.packageName ?: "")
                    clipboard.setPrimaryClip(clip)
                    installationListener?.onInstallationCompleted()
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion because StoreInstallReceiver is a nested class with no manager
         * reference; each start() call replaces the previous listener, and release() drops it.
         */
        private var installationListener: InstallationListener? = null
    }

    // The receiver that start() registered, with the context it is registered on.
    private var registered: Pair<Context, BroadcastReceiver>? = null

    /** Stops watching for the install; the install screen calls it when its view goes. */
    fun release() {
        registered?.let { (context, receiver) -> context.unregisterReceiver(receiver) }
        registered = null
        installationListener = null
    }

    override fun start(
        setContext: Context,
        setPaymentPlugin: String,
        setDownloadUrl: String,
        setApkName: String,
        setListener: InstallationListener,
    ) {
        release()
        installationListener = setListener
        // Reported before the store opens, so the screen shows Installing while the store page is
        // up.
        installationListener?.onInstallationStart()
        val url = "market://details?id=" + setPaymentPlugin
        val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        kotlin.runCatching {
            activity.startActivity(i)
        }.onFailure {
            installationListener?.onInstallationFailed(
                InstallationFailure.InstallFailed("Cannot Resolve Request")
            )
            return
        }.getOrNull()

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        }
        val receiver = StoreInstallReceiver(setPaymentPlugin)
        setContext.registerReceiver(receiver, filter)
        registered = setContext to receiver
    }

    override fun cancelDownload() {

    }
}
