package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until the Main-dispatched failure callback has returned.
 */
internal suspend fun reconciliationListPageUnsupportedVersion(
    listener: GetReconciliationPageListener
) {
    // The failure is reported to the listener on the main thread
    withContext(Dispatchers.Main) { reconciliationListPageUnsupportedVersionFailure(listener) }
}
