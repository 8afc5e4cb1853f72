/*
 * Retries a refund after login. base.login gets three callbacks, and onSuccess replays base.refund
 * with the stored request and the same listener. A status problem from login becomes
 * RefundFailure.InvalidStatus with login's own error list. Any other login error becomes
 * AuthenticationFailed, so the refund listener hears about login problems as refund failures.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.listeners.RefundListener
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

// Logs in (first login parameter left at its default) and retries the refund on success.
class RefundNotAuthenticatedHandler(
    private val base: WeldaRiaLogicBase,
    private val enableUiDismiss: Boolean,
    private val transactionId: UUID?,
    private val amount: Long,
    private val transactionUuid: String?,
    private val customerReferenceNumber: String?,
    private val enableReceiptUi: Boolean,
    private val enableEditableRefundAmountUi: Boolean,
    private val enableReversal: Boolean,
    private val finishTimeOut: Long,
    private val adminPin: String?,
    private val listener: RefundListener
) {
    /**
     * Suspends for the login call; whether the callbacks run before it returns depends on
     * base.login.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The refund call below passes its arguments by position, so their order must match
        // refund's parameter order. That order differs from this constructor, where
        // enableUiDismiss comes second. Swapping two of the Boolean flags would still compile.
        base.login(
            enableUiDismiss = enableUiDismiss,
            onSuccess = {
                base.refund(
                    transactionId,
                    amount,
                    transactionUuid,
                    customerReferenceNumber,
                    enableReceiptUi,
                    enableUiDismiss,
                    enableEditableRefundAmountUi,
                    enableReversal,
                    finishTimeOut,
                    adminPin,
                    listener
                )
            },
            onInvalidStatus = { listener.onRefundFailed(RefundFailure.InvalidStatus(it)) },
            onError = {
                listener.onRefundFailed(
                    RefundFailure.AuthenticationFailed(
                        it
                    )
                )
            }
        )
    }
}
