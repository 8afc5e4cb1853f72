/*
 * Reports an unsupported SDK version to the listener as an InvalidStatus failure holding only the
 * UNSUPPORTED_SDK_VERSION error.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener

internal suspend fun reconciliationListPageUnsupportedVersionFailure(
    listener: GetReconciliationPageListener
) {
    listener.onFailure(
        GetDataFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
    )
}
