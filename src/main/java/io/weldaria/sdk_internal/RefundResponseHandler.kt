package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.RefundListener

// Passes the refund result bundle on to the shared response handling.
class RefundResponseHandler(
    private val onNotAuthenticated: suspend () -> Unit,
    private val onInstallRequired: suspend () -> Unit,
    private val listener: RefundListener
) : suspend (Bundle) -> Unit {
    /**
     * Only forwards: both callbacks and the listener reach handleRefundResponse unchanged, in this
     * order.
     */
    override suspend fun invoke(bundle: Bundle) {
        handleRefundResponse(
            bundle,
            onNotAuthenticated,
            onInstallRequired,
            listener
        )
    }
}
