/*
 * Lists the ways a purchase can fail, and only a decline keeps the full transaction record.
 */
package io.weldaria.sdk.utils.enums

sealed class PurchaseFailure {
     /**
      * A declined purchase keeps its TransactionData, while a rejection below carries only a
      * message string.
      */
     data class PurchaseDeclined(val transactionData: TransactionData) : PurchaseFailure()
     data class PurchaseRejected(val message: String) : PurchaseFailure()
     data class AuthenticationFailed(val message: String) : PurchaseFailure()
     data class InvalidStatus(val status: List<StatusCheckError>) : PurchaseFailure()
     object GeneralFailure : PurchaseFailure()
}
