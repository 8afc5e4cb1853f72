/*
 * Handles a purchase made while not authenticated: it logs in first and, on success, retries the
 * purchase with the same arguments.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.util.UUID

internal suspend fun WeldaRiaLogicBase.purchaseOnNotAuthenticated(
    enableUiDismiss: Boolean,
    transactionID: UUID?,
    amount: Long,
    customerReferenceNumber: String?,
    enableReceiptUi: Boolean,
    enableReversal: Boolean,
    finishTimeOut: Long,
    listener: PurchaseListener
) {
    // A status rejection keeps its error list as InvalidStatus, while any other login error
    // becomes AuthenticationFailed, so listeners can tell them apart.
    login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = {
            purchase(transactionID, amount, customerReferenceNumber, enableReceiptUi, enableReversal, enableUiDismiss, finishTimeOut, listener)
        },
        onInvalidStatus = {
            listener.onPurchaseFailed(PurchaseFailure.InvalidStatus(it))
        },
        onError = {
            listener.onPurchaseFailed(PurchaseFailure.AuthenticationFailed(it))
        }
    )
}
