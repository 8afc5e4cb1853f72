/*
 * Models each install step as one closed set of states: Ideal, a start action with optional
 * version, download progress, installing, then completed, or failed with a server error message.
 */
package io.weldaria.sdk.install

import io.weldaria.sdk.data.models.ServerErrorMessage

internal sealed class InstallState {
    object Ideal : InstallState()
    data class Start(val startInstallationAction : () -> Unit, val version: String = "") : InstallState()
    data class Downloading(val progress: Int) : InstallState()
    object Installing : InstallState()
    object Completed : InstallState()
    data class Failed(val serverErrorMessage: ServerErrorMessage) : InstallState()
}
