/*
 * Sealed hierarchy of session failure outcomes, with the same four cases as the reversal failures.
 */
package io.weldaria.sdk.utils.enums

sealed class SessionFailure {
    data class FailureMessage(val message: String) : SessionFailure()
    data class AuthenticationFailed(val message: String) : SessionFailure()
    data class InvalidStatus(val status:List<StatusCheckError>) : SessionFailure()
    object GeneralFailure: SessionFailure()
}
