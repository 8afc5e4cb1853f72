/*
 * Sends a reconciliation page request again with the same page, page size, date range and
 * listener, after login succeeds.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

internal suspend fun reconciliationListPageRetry(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener
) {
    base.getReconciliationListPage(page, pageSize, startDate, endDate, listener)
}
