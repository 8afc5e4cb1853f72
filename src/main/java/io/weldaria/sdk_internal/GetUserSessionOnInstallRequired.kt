/*
 * Runs the install step first and asks for the user session only if it reports success. Otherwise
 * the listener gets a session failure whose status list holds just NOT_INSTALLED.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.CheckSessionListener

internal class GetUserSessionOnInstallRequired(
    private val base: WeldaRiaLogicBase,
    private val listener: CheckSessionListener,
) {
    suspend operator fun invoke() {
        // base.install() is awaited before anything else, so a false result means the session
        // query is never made.
        if (base.install()) {
            base.getUserSession(listener)
        } else {
            listener.onSessionFailed(
                SessionFailure.InvalidStatus(
                    listOf(StatusCheckError.NOT_INSTALLED)
                )
            )
        }
    }
}
