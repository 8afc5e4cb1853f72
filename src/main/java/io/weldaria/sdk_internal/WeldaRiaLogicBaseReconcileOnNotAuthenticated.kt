/*
 * Logs in before reconciling. A successful login continues through reconcileAfterAuthentication,
 * while a status failure or an error string from login becomes the matching listener failure.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

/**
 * Takes enableUiDismiss before reconcileId, unlike the order in the other reconcile helpers.
 */
internal suspend fun reconcileOnNotAuthenticated(
    logicBase: WeldaRiaLogicBase,
    enableUiDismiss: Boolean,
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener,
) {
    // The first login parameter is left at its default value
    logicBase.login(
        enableUiDismiss = enableUiDismiss,
        onSuccess = { reconcileAfterAuthentication(logicBase, reconcileId, enableReceiptUi, enableUiDismiss, adminPin, finishTimeOut, listener) },
        onInvalidStatus = { reportInvalidStatuses(listener, it) },
        onError = { reportAuthenticationFailed(listener, it) }
    )
}
