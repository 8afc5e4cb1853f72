/*
 * Delivers a fetched reconciliation receipt, which may be null, or a GetDataFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.utils.enums.GetDataFailure

interface GetReconcileListener {
    fun onSuccess(receipt: ReconciliationReceipt?)
    fun onFailure(failure: GetDataFailure)
}
