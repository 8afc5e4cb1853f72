package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.ReversalListener

/**
 * Builds the callback that passes a reversal response bundle to handleReverseResponse,
 * together with the not-authenticated and install-required continuations.
 */
internal fun reversalResponseHandler(
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: ReversalListener
): suspend (Bundle) -> Unit = { bundle ->
    handleReverseResponse(bundle, onNotAuthenticated, onInstallRequired, listener)
}
