/*
 * Fails the payment session with an invalid status holding only UNSUPPORTED_SDK_VERSION, calling
 * the listener directly on the caller's thread without suspending.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SessionListener

fun WeldaRiaLogicBase.paymentSessionUnsupportedVersion(listener: SessionListener) {
    listener.onSessionFailed(
        SessionFailure.InvalidStatus(
            listOf(
                StatusCheckError.UNSUPPORTED_SDK_VERSION,
            ),
        ),
    )
}
