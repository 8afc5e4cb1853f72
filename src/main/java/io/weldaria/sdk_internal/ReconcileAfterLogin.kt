/*
 * Chains a login to a reconciliation fetch. The fetch goes in the first callback passed to login,
 * and the other two callbacks turn status issues or a message into listener failures.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetReconcileListener

/**
 * Login then get reconciliation by UUID.
 */
internal suspend fun WeldaRiaLogicBase.reconcileAfterLogin(
    reconciliationUuid: String,
    enableReceiptUi: Boolean,
    finishTimeOut: Long,
    listener: GetReconcileListener,
) {
    // Arguments are positional, so the lambda order decides which one receives issues and which
    // receives the authentication message.
    login(
        30L,
        true,
        {
            // All fetch parameters and the listener are forwarded unchanged.
            getReconciliationByUuid(
                reconciliationUuid = reconciliationUuid,
                enableReceiptUi = enableReceiptUi,
                finishTimeOut = finishTimeOut,
                listener = listener,
            )
        },
        { issues ->
            listener.onFailure(GetDataFailure.InvalidStatus(issues))
        },
        { message ->
            listener.onFailure(GetDataFailure.AuthenticationFailed(message))
        },
    )
}
