/*
 * Builds a fixed InvalidStatus failure holding only UNSUPPORTED_SDK_VERSION, so none of the refund
 * request's data is needed.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.RefundListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports an unsupported SDK version to the listener on the main thread.
class RefundUnsupportedVersionHandler(private val listener: RefundListener) {
    suspend operator fun invoke() {
        // withContext suspends the caller until the listener callback has returned, so code after
        // invoke runs only once the failure is delivered.
        withContext(Dispatchers.Main) {
            listener.onRefundFailed(
                RefundFailure.InvalidStatus(
                    listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
                )
            )
        }
    }
}
