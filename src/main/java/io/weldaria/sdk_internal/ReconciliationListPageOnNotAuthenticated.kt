/*
 * Recovers a reconciliation page request that was not authenticated by starting a login that the
 * user can dismiss.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

internal suspend fun reconciliationListPageOnNotAuthenticated(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener
) {
    // A successful login sends the same request again; an invalid status or a login error reaches
    // the listener as a failure.
    base.login(
        enableUiDismiss = true,
        onSuccess = { reconciliationListPageRetry(base, page, pageSize, startDate, endDate, listener) },
        onInvalidStatus = { list -> reconciliationListPageInvalidStatus(listener, list) },
        onError = { s -> reconciliationListPageAuthFailed(listener, s) },
    )
}
