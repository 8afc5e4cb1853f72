package io.weldaria.sdk.install

import io.weldaria.sdk.utils.enums.InstallationFailure

/** Told of each step of an install that an InstallManager runs. */
interface InstallationListener {
    fun onDownloadStart()
    fun onDownloadProgressChange(progress: Int)
    fun onDownloadFailed()
    fun onInstallationStart()
    fun onInstallationFailed(installationError: InstallationFailure)
    fun onInstallationCompleted()
}
