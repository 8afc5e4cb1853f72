/*
 * Passes the listener, the request bundle and both recovery callbacks unchanged to
 * handleGetTransactionByUuidResponse, adding no logic of its own.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetTransactionListener

internal suspend fun getTransactionByUuidBundle(
    listener : GetTransactionListener,
    requestBundle: Bundle,

    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit
) {
    handleGetTransactionByUuidResponse(listener, requestBundle, onNotAuthenticated, onInstallRequired)
}
