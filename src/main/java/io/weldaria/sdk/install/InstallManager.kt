package io.weldaria.sdk.install

import android.content.Context

/** Installs the payment plugin and reports its progress to the listener. */
interface InstallManager {
    fun start(
        setContext: Context,
        setPaymentPlugin: String,
        setDownloadUrl: String = "",
        setApkName: String = "",
        setListener: InstallationListener,
    )

    fun cancelDownload()
}
