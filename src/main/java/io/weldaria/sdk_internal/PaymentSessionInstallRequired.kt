/*
 * Reports a failed payment session to the listener on the main dispatcher, as an invalid status
 * whose only error is NOT_INSTALLED.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeldaRiaLogicBase.paymentSessionInstallRequired(listener: SessionListener) {
    withContext(Dispatchers.Main) {
        listener.onSessionFailed(SessionFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))
    }
}
