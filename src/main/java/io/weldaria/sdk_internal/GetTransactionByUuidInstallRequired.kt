/*
 * Recovers from a not-installed status by calling base.install(). If install returns true, it runs
 * the UUID lookup again with the caller's UI flag, timeout and listener. Otherwise it fails the
 * listener.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionListener
import kotlinx.coroutines.CoroutineScope

internal suspend fun getTransactionByUuidInstallRequired(
    scope: CoroutineScope,

    base: WeldaRiaLogicBase,
    finishTimeOut: Long,
    enableReceiptUi: Boolean,
    transactionUuid: String,
    listener : GetTransactionListener
) {

    if (base.install())
        base.getTransactionByUuid(
            transactionUuid,
            enableReceiptUi,
            finishTimeOut,
            listener
        )
    else
    {

        // InvalidStatus takes a list of status errors; here the list holds only NOT_INSTALLED.
        listener.onFailure(
            GetDataFailure.InvalidStatus(

                listOf(
                    StatusCheckError.NOT_INSTALLED
                )
            )

        )
    }

}
