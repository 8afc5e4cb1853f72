/*
 * Resumes a reconcile once login has succeeded by passing every argument as given to
 * logicBase.reconcile; reconcileOnNotAuthenticated calls it from its login onSuccess callback.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

internal suspend fun reconcileAfterAuthentication(
    logicBase: WeldaRiaLogicBase,
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener,
) {
    logicBase.reconcile(
        reconcileId,
        enableReceiptUi,
        enableUiDismiss,
        adminPin,
        finishTimeOut,
        listener
    )
}
