/*
 * Delivers a fetched page of transaction banners, which may be null, or a GetDataFailure reason.
 */
package io.weldaria.sdk.utils.listeners

import io.weldaria.sdk.data.models.TransactionBannerList
import io.weldaria.sdk.utils.enums.GetDataFailure

interface GetTransactionPageListener {
    fun onSuccess(page: TransactionBannerList?)
    fun onFailure(failure: GetDataFailure)
}
