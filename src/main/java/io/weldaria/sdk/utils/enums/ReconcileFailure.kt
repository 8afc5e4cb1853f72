/*
 * Sealed hierarchy of reconcile failure outcomes, so a when expression over it can cover every
 * case without an else branch.
 */
package io.weldaria.sdk.utils.enums

sealed class ReconcileFailure {
    data class FailureMessage(val message: String) : ReconcileFailure()
    data class AuthenticationFailed(val message: String) : ReconcileFailure()
    /**
     * Singleton with no payload, matched by identity or type.
     */
    object InvalidAdminPin: ReconcileFailure()
    data class InvalidStatus(val status:List<StatusCheckError>) : ReconcileFailure()
    object GeneralFailure: ReconcileFailure()
}
