/*
 * Fails the reconcile with an InvalidStatus holding only UNSUPPORTED_SDK_VERSION. It does no
 * thread switching itself; reconcileOnUnsupportedVersion does that through Dispatchers.Main.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReconcileListener

internal fun reportUnsupportedVersion(listener: ReconcileListener) {
    listener.onReconcileFailed(
        ReconcileFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
        )
    )
}
