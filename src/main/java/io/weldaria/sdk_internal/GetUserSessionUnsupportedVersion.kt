/*
 * Reports an unsupported SDK version as a session failure without trying to install or query
 * anything.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.CheckSessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUserSessionUnsupportedVersion(
    private val listener: CheckSessionListener,
) {
    suspend operator fun invoke() {
        // The listener call is switched to the main dispatcher, so its callback runs on the main
        // thread even when invoke runs on a background coroutine.
        withContext(Dispatchers.Main) {
            listener.onSessionFailed(
                SessionFailure.InvalidStatus(
                    listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
                )
            )
        }
    }
}
