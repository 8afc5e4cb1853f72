/*
 * Forwards the response bundle, both suspend fallbacks and the listener unchanged to
 * handleSessionResponse, returning whatever it returns.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.SessionListener

suspend fun WeldaRiaLogicBase.handlePaymentSessionResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: SessionListener,
) = handleSessionResponse(
    bundle, onNotAuthenticated, onInstallRequired, listener,
)
