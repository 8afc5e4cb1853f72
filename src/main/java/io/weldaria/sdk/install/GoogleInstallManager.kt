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
     * Only ACTION_PACKAGE_ADDED is handled: it copies the receiving app's package name to the
     * clipboard, then reports completion.
     */
    class StoreInstallReceiver() : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_PACKAGE_ADDED -> {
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
         * reference; each start() call replaces the previous listener.
         */
        private var installationListener: InstallationListener? = null
    }

    override fun start(
        setContext: Context,
        setPaymentPlugin: String,
        setDownloadUrl: String,
        setApkName: String,
        setListener: InstallationListener,
    ) {
        installationListener = setListener
        // Reported before the store opens, so the screen shows Installing while the store page is
        // up.
        installationListener?.onInstallationStart()
        val url = "market://details?id=" + setPaymentPlugin
        val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        kotlin.runCatching {
            this@GoogleInstallManager.activity.startActivity(i)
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
        setContext.registerReceiver(StoreInstallReceiver(), filter)
    }

    override fun cancelDownload() {

    }
}
