/*
 * Sealed hierarchy of setup failure outcomes, including installation-state cases; only two
 * subclasses carry data.
 */
package io.weldaria.sdk.utils.enums

sealed class SetupFailure {
    /**
     * Data-free singletons, so equality is by identity.
     */
    object AlreadyInstalled: SetupFailure()
    object NotInstalled: SetupFailure()
    data class AuthenticationFailed(val message: String) : SetupFailure()
    data class InvalidStatus(val status:List<StatusCheckError>) : SetupFailure()
    object GeneralFailure: SetupFailure()
    object InternalError: SetupFailure()
}
