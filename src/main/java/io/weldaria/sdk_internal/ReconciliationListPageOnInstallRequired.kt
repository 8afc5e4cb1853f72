/*
 * Recovers a reconciliation page request that needs an install: it tries the install and, if that
 * works, sends the same request again.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import java.time.LocalDateTime

internal suspend fun reconciliationListPageOnInstallRequired(
    base: WeldaRiaLogicBase,
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener
) {
    // Only a true result from install repeats the request with the original page, page size, dates
    // and listener; false reports a single NOT_INSTALLED error instead.
    if (base.install()) {
        base.getReconciliationListPage(page, pageSize, startDate, endDate, listener)
    } else {
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.NOT_INSTALLED)
            )
        )
    }
}
