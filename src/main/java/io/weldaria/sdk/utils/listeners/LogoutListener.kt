/*
 * Reports that logout completed, or a LogoutFailure when it did not.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.LogoutFailure

interface LogoutListener {
    fun onLogoutCompleted()
    fun onLogoutFailed(failure: LogoutFailure)
}
