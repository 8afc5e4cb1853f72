/*
 * Runs the install step before logging out. On success, base.logout gets the dismiss flag and the
 * listener; on failure, the listener gets NotInstalled.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.listeners.LogoutListener

internal class LogoutInstallRequired(
    private val base: WeldaRiaLogicBase,
    private val enableUiDismiss: Boolean,
    private val listener: LogoutListener,
) {
    suspend operator fun invoke() {
        if (base.install()) {
            base.logout(
                enableUiDismiss = enableUiDismiss,
                listener = listener
            )
        } else {
            // No logout is attempted here, so this is the listener's only call.
            listener.onLogoutFailed(LogoutFailure.NotInstalled.INSTANCE)
        }
    }
}
