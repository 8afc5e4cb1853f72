/*
 * Wraps the given status check errors in one InvalidStatus failure; reconcileOnNotAuthenticated
 * uses it as the login onInvalidStatus callback.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReconcileListener

internal fun reportInvalidStatuses(listener: ReconcileListener, statuses: List<StatusCheckError>) {
    listener.onReconcileFailed(
        ReconcileFailure.InvalidStatus(statuses)
    )
}
