/*
 * Reports a failed status check for a reconciliation page request to the listener, wrapping the
 * given error list as InvalidStatus.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun reconciliationListPageInvalidStatus(
    listener: GetReconciliationPageListener,
    list: List<StatusCheckError>
) {
    listener.onFailure(GetDataFailure.InvalidStatus(list))
}
