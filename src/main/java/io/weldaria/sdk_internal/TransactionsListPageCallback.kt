/*
 * A suspend function object that receives the response Bundle of a transaction-page request. It
 * hands that Bundle to handleTransactionListPageResponse, together with the listener and the
 * caller-supplied not-authenticated and install-required suspend actions.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener

internal class TransactionsListPageCallback(
    private val listener: GetTransactionPageListener,
    private val onNotAuthenticated: suspend () -> Unit,
    private val onInstallRequired: suspend () -> Unit,
) : suspend (Bundle) -> Unit {
    override suspend fun invoke(responseBundle: Bundle) {
        handleTransactionListPageResponse(
            listener,
            responseBundle,
            onNotAuthenticated,
            onInstallRequired
        )
    }
}
