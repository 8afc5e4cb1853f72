/*
 * Reports a cancel outcome: plain cancel, cancel with a reversal, or a CancelFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.utils.enums.CancelFailure

interface CancelListener {
    fun onCancel(cancelled: Boolean)
    fun onCancelWithReverse(cancelledWithReverse: Boolean)
    fun onCancelFailure(failure: CancelFailure)
}
