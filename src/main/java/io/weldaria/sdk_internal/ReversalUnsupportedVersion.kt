package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReversalListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reports the unsupported SDK-version failure on the main thread. */
internal suspend fun reversalUnsupportedVersion(listener: ReversalListener) {
    // Switching to Dispatchers.Main makes the listener callback run on Android's main thread.
    withContext(Dispatchers.Main) { reportUnsupportedVersion(listener) }
}
