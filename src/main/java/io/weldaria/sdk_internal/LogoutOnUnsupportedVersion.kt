/*
 * Switches to the main dispatcher and calls LogoutUnsupportedVersion(listener), invoking its
 * result there before returning.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.LogoutListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeldaRiaLogicBase.logoutOnUnsupportedVersion(listener: LogoutListener) {
    withContext(Dispatchers.Main) { LogoutUnsupportedVersion(listener)() }
}
