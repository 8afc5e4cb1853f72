package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReversalListener

/**
 * Runs install() after a NotInstalled status. On success the reversal is retried,
 * otherwise the listener gets an InvalidStatus failure with NOT_INSTALLED.
 */
internal suspend fun reversalAfterInstall(
    base: WeldaRiaLogicBase,
    transactionUuid: String?,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    finishTimeOut: Long,
    listener: ReversalListener
) {
    // install() reports success as a Boolean; only on true is the reversal rerun with unchanged
    // arguments, otherwise one NOT_INSTALLED failure goes to the listener.
    if (base.install()) base.reversal(
        transactionUuid,
        enableReceiptUi,
        enableUiDismiss,
        finishTimeOut,
        listener
    )
    else listener.onReversalFailed(ReversalFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))
}
