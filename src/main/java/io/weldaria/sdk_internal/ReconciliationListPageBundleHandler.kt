/*
 * Forwards a reconciliation page response bundle and both recovery callbacks, unchanged and in the
 * same order, to handleGetReconciliationListPageResponse.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun handleReconciliationListPageBundle(
    listener: GetReconciliationPageListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit
) {
    handleGetReconciliationListPageResponse(listener, bundle, onNotAuthenticated, onInstallRequired)
}
