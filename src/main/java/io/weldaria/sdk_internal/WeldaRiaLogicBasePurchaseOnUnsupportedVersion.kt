package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.PurchaseListener

/**
 * Not suspending and not switched to the main dispatcher, so the listener runs on the caller's
 * thread.
 */
internal fun WeldaRiaLogicBase.purchaseOnUnsupportedVersion(listener: PurchaseListener) {
    listener.onPurchaseFailed(
        PurchaseFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
        )
    )
}
