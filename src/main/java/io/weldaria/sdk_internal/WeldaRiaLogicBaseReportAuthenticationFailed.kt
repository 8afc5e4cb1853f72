/*
 * Turns a login error description into an AuthenticationFailed failure;
 * reconcileOnNotAuthenticated uses it as the login onError callback.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.listeners.ReconcileListener

internal fun reportAuthenticationFailed(listener: ReconcileListener, description: String) {
    listener.onReconcileFailed(
        ReconcileFailure.AuthenticationFailed(description)
    )
}
