/*
 * Delivers a fetched page of reconciliations, which may be null, or a GetDataFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.data.models.ReconciliationList
import io.weldaria.sdk.utils.enums.GetDataFailure

interface GetReconciliationPageListener {
    fun onSuccess(page: ReconciliationList?)
    fun onFailure(failure: GetDataFailure)
}
