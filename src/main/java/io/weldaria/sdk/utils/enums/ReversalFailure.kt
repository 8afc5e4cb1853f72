/*
 * Sealed hierarchy of reversal failure outcomes; unlike reconcile and refund, it has no admin-pin
 * case.
 */
package io.weldaria.sdk.utils.enums

sealed class ReversalFailure {
    data class FailureMessage(val message: String) : ReversalFailure()
    data class AuthenticationFailed(val message: String) : ReversalFailure()
    data class InvalidStatus(val status:List<StatusCheckError>) : ReversalFailure()
    object GeneralFailure: ReversalFailure()
}
