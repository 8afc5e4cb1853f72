/*
 * Runs login and maps its outcomes onto the setup listener: success completes setup, an invalid
 * status fails with that status, and an error whose message contains "Already" also completes
 * setup.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.listeners.SetupListener

internal suspend fun WeldaRiaLogicBase.setupAuthenticated(
    enableUiDismiss: Boolean,
    setupListener: SetupListener
) {
    // the timeout is left at its default value
    login(enableUiDismiss = enableUiDismiss,
        onSuccess = {
            setupListener.onSetupCompleted()
        },
        onInvalidStatus = {
            setupListener.onSetupFailed(SetupFailure.InvalidStatus(it))
        }, onError = {
            if (it.contains("Already")) {
                //already logged in
                setupListener.onSetupCompleted()
            } else {
                // The match is case-sensitive, so a message with only lowercase "already" ends up
                // here and fails setup.
                setupListener.onSetupFailed(SetupFailure.AuthenticationFailed(it))
            }
        })
}
