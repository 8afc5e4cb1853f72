/*
 * Fails a logout at once with GeneralFailure, with no install or logout attempt.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.listeners.LogoutListener

internal class LogoutUnsupportedVersion(
    private val listener: LogoutListener,
) {
    suspend operator fun invoke() {
        // No dispatcher switch is made, so the listener runs on the caller's thread.
        listener.onLogoutFailed(LogoutFailure.GeneralFailure.INSTANCE)
    }
}
