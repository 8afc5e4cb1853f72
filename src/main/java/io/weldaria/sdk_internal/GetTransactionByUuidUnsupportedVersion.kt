/*
 * Fails the listener with an InvalidStatus holding only UNSUPPORTED_SDK_VERSION, with no install,
 * login or retry step.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetTransactionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getTransactionByUuidUnsupportedVersion(
    listener : GetTransactionListener
) {
    // Switches to the main dispatcher so the listener callback runs on the Android main thread,
    // and suspends until it returns.
    withContext(Dispatchers.Main) {
        listener.onFailure(
            GetDataFailure.InvalidStatus(

                listOf(
                    StatusCheckError.UNSUPPORTED_SDK_VERSION
                )
            )

        )
    }
}
