/*
 * Retries the reversal with the caller's original arguments, and is invoked as the onSuccess
 * callback of base.login in loginThenReversal.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReversalListener

/** continues reversal() once base.login() succeeded. */
internal suspend fun reversalAfterLogin(
    base: WeldaRiaLogicBase,
    transactionUuid: String?,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    finishTimeOut: Long,
    listener: ReversalListener
) {
    // The same listener gets the retried reversal's outcome.
    base.reversal(transactionUuid, enableReceiptUi, enableUiDismiss, finishTimeOut, listener)
}
