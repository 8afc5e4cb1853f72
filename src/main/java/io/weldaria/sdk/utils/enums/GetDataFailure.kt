/*
 * Lists the ways a data fetch can fail, each case carrying a message, a status list or nothing.
 */
package io.weldaria.sdk.utils.enums

sealed class GetDataFailure {
    data class FailureMessage(val message: String) : GetDataFailure()
    data class AuthenticationFailed(val message: String) : GetDataFailure()
    /**
     * Carries every status error found rather than only the first.
     */
    data class InvalidStatus(val status: List<StatusCheckError>) : GetDataFailure()
    object GeneralFailure : GetDataFailure()
}
