package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReversalListener

/**
 * Logs in with the default timeout, then retries the reversal; login failures
 * are reported to the listener.
 */
internal suspend fun loginThenReversal(
    base: WeldaRiaLogicBase,
    enableUiDismiss: Boolean,
    transactionUuid: String?,
    enableReceiptUi: Boolean,
    finishTimeOut: Long,
    listener: ReversalListener
) {
    // Only enableUiDismiss is forwarded to login; the other reversal arguments are captured by
    // onSuccess. Both failure paths end at the same listener.
    base.login(
        enableUiDismiss = enableUiDismiss, onSuccess = {
            reversalAfterLogin(
                base, transactionUuid, enableReceiptUi, enableUiDismiss, finishTimeOut, listener
            )
        },
        onInvalidStatus = reportInvalidStatus(listener),
        onError = reportAuthenticationFailed(listener)
    )
}
