/*
 * Handles the install-required outcome of a transaction-page request. It attempts an install
 * through base.install(). If that returns true, it repeats the request with the same page, size,
 * date range, reference number and listener. Otherwise the listener receives an InvalidStatus
 * failure whose list holds only NOT_INSTALLED.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

internal class TransactionsListInstallRequired(
    private val base: WeldaRiaLogicBase,
    private val page: Int,
    private val pageSize: Int,
    private val startDate: LocalDateTime?,
    private val endDate: LocalDateTime?,
    private val customerReferenceNumber: String?,
    private val listener: GetTransactionPageListener,

    ) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (base.install()) {
            base.getTransactionsList(
                page,
                pageSize,
                startDate,
                endDate,
                customerReferenceNumber,
                listener
            )
        } else {
            // This failure is reported on the caller's current coroutine context; no switch to the
            // main dispatcher happens here.
            listener.onFailure(GetDataFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)))

        }
    }
}
