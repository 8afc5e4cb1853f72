/*
 * Sealed hierarchy of refund failure outcomes; adding a subclass breaks any exhaustive when
 * expression that matches on it.
 */
package io.weldaria.sdk.utils.enums

sealed class RefundFailure {
    data class AuthenticationFailed(val message: String) : RefundFailure()
    object InvalidAdminPin: RefundFailure()
    data class InvalidStatus(val status:List<StatusCheckError>) : RefundFailure()
    object GeneralFailure: RefundFailure()
    /**
     * Only case that carries transaction data instead of text or a status list.
     */
    data class RefundDeclined(val transactionData : TransactionData) : RefundFailure()
    data class RefundRejected(val message: String) : RefundFailure()

}
