/*
 * Logs in first and, once login succeeds, retries the payment session with the same arguments;
 * login failures reach the listener as session failures.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.listeners.SessionListener

/**
 * paymentSession runs only from onSuccess; invalid-status errors pass through unchanged as
 * InvalidStatus, and an error message becomes AuthenticationFailed.
 */
@Suppress("LongParameterList")
suspend fun WeldaRiaLogicBase.paymentSessionNotAuthenticated(
    sessionId: String?,
    finishTimeOut: Long,
    enableReceiptUi: Boolean,
    enableReversal: Boolean,
    enableUiDismiss: Boolean,
    listener: SessionListener,
) {
    // The first login parameter keeps its default value.
    login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            paymentSession(
                sessionId, finishTimeOut, enableReceiptUi, enableReversal,
                enableUiDismiss, listener,
            )
        },
        onInvalidStatus = { errors -> listener.onSessionFailed(SessionFailure.InvalidStatus(errors)) },
        onError = { msg -> listener.onSessionFailed(SessionFailure.AuthenticationFailed(msg)) },
    )
}
