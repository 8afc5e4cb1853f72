/*
 * Gives an installation's outcome when it fails, separating errors that carry text from fixed
 * conditions without detail.
 */
package io.weldaria.sdk.utils.enums

sealed class InstallationFailure {
     data class InstallFailed(val error: String) : InstallationFailure()
     data class NetworkError(val message: String) : InstallationFailure()
     /**
      * These objects are single shared instances, so callers can match them by identity.
      */
     object AlreadyInstalled : InstallationFailure()
     object UnsupportedSdkVersion : InstallationFailure()
     object DownloadedFileNotFound : InstallationFailure()
}
