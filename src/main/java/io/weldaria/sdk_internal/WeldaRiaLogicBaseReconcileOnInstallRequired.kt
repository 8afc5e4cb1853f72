/*
 * Installs first and then reconciles. When logicBase.install() returns true, the reconcile runs
 * with the caller's arguments. Otherwise the listener gets an InvalidStatus failure and no
 * reconcile is attempted.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReconcileListener
import java.util.UUID

internal suspend fun reconcileOnInstallRequired(
    logicBase: WeldaRiaLogicBase,
    reconcileId: UUID,
    enableReceiptUi: Boolean,
    enableUiDismiss: Boolean,
    adminPin: String?,
    finishTimeOut: Long,
    listener: ReconcileListener,
) {
    if (logicBase.install()) {
        logicBase.reconcile(
            reconcileId,
            enableReceiptUi,
            enableUiDismiss,
            adminPin,
            finishTimeOut,
            listener
        )
    } else {
        // A false install result is reported as a list with one entry, NOT_INSTALLED.
        listener.onReconcileFailed(
            ReconcileFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))
        )
    }
}
