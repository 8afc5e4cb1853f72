/*
 * Reports an unsupported SDK version as an InvalidStatus failure holding UNSUPPORTED_SDK_VERSION,
 * through two overloads: one for reconcile listeners and one for reversal listeners.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconcileListener
import io.weldaria.sdk.utils.listeners.ReversalListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports an unsupported SDK version on the main thread.
 */
internal suspend fun reportUnsupportedVersion(
    listener: GetReconcileListener,
) {
    // Switches to the main dispatcher for the callback, so the caller stays suspended until the
    // listener returns.
    withContext(Dispatchers.Main) {
        listener.onFailure(
            GetDataFailure.InvalidStatus(
                listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION),
            ),
        )
    }
}

/** Reports UNSUPPORTED_SDK_VERSION to the listener as an InvalidStatus failure. */
internal fun reportUnsupportedVersion(listener: ReversalListener) {
    // Unlike the reconcile overload, this one does not suspend and calls the listener on the
    // calling thread.
    listener.onReversalFailed(
        ReversalFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
    )
}
