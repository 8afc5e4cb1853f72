/*
 * Passes a reconciliation bundle response on to handleGetReconcileResponse, with the listener
 * moved to the first argument position.
 */
package io.weldaria.sdk_internal

import android.os.Bundle

import io.weldaria.sdk.utils.listeners.GetReconcileListener

/**
 * Handles a reconciliation bundle response.
 */
internal suspend fun handleReconcileBundle(
    bundle: Bundle,
    listener: GetReconcileListener,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
) {
    // Both suspend callbacks are passed through unchanged.
    handleGetReconcileResponse(
        listener,
        bundle,
        onNotAuthenticated,
        onInstallRequired,
    )
}
