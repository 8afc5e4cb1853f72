/*
 * Reports that the SDK version is unsupported for a transaction-page request. Invoking it gives
 * the listener an InvalidStatus failure holding only UNSUPPORTED_SDK_VERSION.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransactionsListUnsupportedVersion(
        private val listener: GetTransactionPageListener
) {
    suspend operator fun invoke() {
        // The callback is moved onto Dispatchers.Main, so the listener runs on the Android main
        // thread whatever dispatcher called invoke.
        withContext(Dispatchers.Main) {
            listener.onFailure(
                    GetDataFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
            )
        }
    }
}
