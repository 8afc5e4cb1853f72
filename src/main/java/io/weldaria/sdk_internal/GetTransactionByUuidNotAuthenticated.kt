/*
 * Recovers from a not-authenticated status by running base.login. On success it runs the UUID
 * lookup again with the caller's settings. Each login failure is wrapped in a matching
 * GetDataFailure variant for the listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.listeners.GetTransactionListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun getTransactionByUuidNotAuthenticated(
    scope: CoroutineScope,
    base: WeldaRiaLogicBase,
    finishTimeOut: Long,

    enableReceiptUi: Boolean,
    transactionUuid: String,
    listener : GetTransactionListener
){
    // Login uses its own fixed timeout of 30 with UI dismissal enabled. The caller's finishTimeOut
    // goes only to the lookup that runs after login.
    base.login(
        finishTimeOut = 30,
        enableUiDismiss = true,
        onSuccess = {
            base.getTransactionByUuid(
                transactionUuid,
                enableReceiptUi,
                finishTimeOut,
                listener
            )
        },
        onInvalidStatus = {


            listener.onFailure(GetDataFailure.InvalidStatus(it))
        },
        onError = {
            listener.onFailure(GetDataFailure.AuthenticationFailed(it))

        }
    )
}
