/*
 * Reports an unsupported SDK version to a session listener as a failed session, running the
 * callback on the main dispatcher.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.SessionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WeldaRiaLogicBase.paymentSessionOnUnsupportedVersion(listener: SessionListener) = withContext(Dispatchers.Main) {
    // The failure's error list holds exactly one entry.
    listener.onSessionFailed(SessionFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)))
}
