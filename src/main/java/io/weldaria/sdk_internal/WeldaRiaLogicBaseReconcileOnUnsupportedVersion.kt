/*
 * Reports an unsupported SDK version, switching to Dispatchers.Main so the listener callback runs
 * on the main thread.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReconcileListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reconcileOnUnsupportedVersion(listener: ReconcileListener) {
    withContext(Dispatchers.Main) {
        reportUnsupportedVersion(listener)
    }
}
