/*
 * Holds a refund request so it can be replayed after the install step. Invoking it asks the base
 * object for the install result. On true it calls base.refund again with every stored argument and
 * the same listener, so the listener gets the outcome of the retried refund. On false it sends the
 * listener an InvalidStatus failure instead.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.RefundListener
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

// Installs the payment app and retries the refund, or reports that it is not installed.
class RefundInstallRequiredHandler(
    private val base: WeldaRiaLogicBase,
    private val transactionId: UUID?,
    private val amount: Long,
    private val transactionUuid: String?,
    private val customerReferenceNumber: String?,
    private val enableReceiptUi: Boolean,
    private val enableUiDismiss: Boolean,
    private val enableEditableRefundAmountUi: Boolean,
    private val enableReversal: Boolean,
    private val finishTimeOut: Long,
    private val adminPin: String?,
    private val listener: RefundListener
) {
    /**
     * Suspends, so the install step finishes before any refund is retried.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only a true result leads to the retry; false goes straight to the failure branch.
        if(base.install()) {
            // Named arguments keep the four Boolean flags tied to the right parameters even if the
            // refund signature is reordered.
            base.refund(
                transactionId = transactionId,
                amount = amount,
                transactionUuid = transactionUuid,
                customerReferenceNumber = customerReferenceNumber,
                enableReceiptUi = enableReceiptUi,
                enableUiDismiss = enableUiDismiss,
                enableEditableRefundAmountUi = enableEditableRefundAmountUi,
                enableReversal = enableReversal,
                finishTimeOut = finishTimeOut,
                adminPin = adminPin,
                listener = listener
            )
        } else {
            // The failure carries a one-element list holding NOT_INSTALLED, the same InvalidStatus
            // type the login path uses for status errors.
            listener.onRefundFailed(
                RefundFailure.InvalidStatus(
                    listOf(StatusCheckError.NOT_INSTALLED)
                )
            )
        }
    }
}
