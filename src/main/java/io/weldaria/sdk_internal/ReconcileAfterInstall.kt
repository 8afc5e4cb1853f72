/*
 * Runs an install step and fetches the reconciliation by UUID only when install() returns true. A
 * false result becomes a NOT_INSTALLED status failure on the listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconcileListener

/**
 * Installs, then gets the reconciliation by UUID; reports NOT_INSTALLED if the install fails.
 */
internal suspend fun WeldaRiaLogicBase.reconcileAfterInstall(
    reconciliationUuid: String,
    enableReceiptUi: Boolean,
    finishTimeOut: Long,
    listener: GetReconcileListener,
) {
    // When install() returns false, the fetch is skipped entirely.
    if (install()) {
        getReconciliationByUuid(
            reconciliationUuid = reconciliationUuid,
            enableReceiptUi = enableReceiptUi,
            finishTimeOut = finishTimeOut,
            listener = listener,
        )
    } else {
        // The single-element issue list gives the same InvalidStatus shape that
        // reportUnsupportedVersion uses.
        listener.onFailure(
            GetDataFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED)),
        )
    }
}
