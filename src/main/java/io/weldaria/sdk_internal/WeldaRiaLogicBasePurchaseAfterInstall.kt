/*
 * Runs a purchase only when the install step returns true; otherwise the listener gets an
 * InvalidStatus failure listing NOT_INSTALLED, and no purchase is attempted.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.purchaseAfterInstall(
    transactionID: UUID?,
    amount: Long,
    customerReferenceNumber: String?,
    enableReversal: Boolean,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    finishTimeOut: Long,
    listener: PurchaseListener
) {
    if (install()) {
        // enableReceiptUi is passed before enableReversal, the reverse of their order in this
        // function's parameters.
        purchase(transactionID, amount, customerReferenceNumber, enableReceiptUi, enableReversal, enableUiDismiss, finishTimeOut, listener)
    } else {
        // No dispatcher switch is made, so the callback runs on the caller's context.
        listener.onPurchaseFailed(PurchaseFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))
    }
}
