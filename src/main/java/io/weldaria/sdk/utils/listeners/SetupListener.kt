/*
 * Reports setup success and completion, a list of StatusCheckErrors for an invalid status, or a
 * SetupFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError

interface SetupListener {
    fun onSetupSuccess()
    fun onSetupCompleted()
    fun onInvalidStatus(status: List<StatusCheckError>)
    fun onSetupFailed(failure: SetupFailure)
}
