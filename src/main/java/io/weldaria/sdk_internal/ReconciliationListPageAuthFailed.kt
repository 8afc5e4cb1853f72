/*
 * Reports a failed login for a reconciliation page request to the listener, wrapping the given
 * message as AuthenticationFailed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun reconciliationListPageAuthFailed(
    listener: GetReconciliationPageListener,
    s: String
) {
    listener.onFailure(GetDataFailure.AuthenticationFailed(s))
}
