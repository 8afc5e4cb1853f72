/*
 * Handles the not-authenticated outcome of a transaction-page request by running base.login with
 * UI dismissal enabled. On success, the original request is repeated with the same page arguments
 * and listener. An invalid status from login is forwarded unchanged inside
 * GetDataFailure.InvalidStatus. A login error is wrapped in GetDataFailure.AuthenticationFailed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope

internal class TransactionsListNotAuthenticated(
    private val base: WeldaRiaLogicBase,
    private val page: Int,
    private val pageSize: Int,
    private val startDate: LocalDateTime?,
    private val endDate: LocalDateTime?,
    private val customerReferenceNumber: String?,
    private val listener: GetTransactionPageListener,

    ) {
    /**
     * The scope argument is accepted so this matches the other outcome handlers; only base and the
     * stored arguments drive the work.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Logs in again (first parameter left at its default) and retries the page request on success
        base.login(
            enableUiDismiss = true,
            onSuccess = {
                base.getTransactionsList(
                    page,
                    pageSize,
                    startDate,
                    endDate,
                    customerReferenceNumber,
                    listener
                )

            },
            onInvalidStatus = { status ->
                listener.onFailure(
                    GetDataFailure.InvalidStatus(
                        status
                    )
                )

            },
            onError = {
                listener.onFailure(GetDataFailure.AuthenticationFailed(it))
            },
        )
    }
}
