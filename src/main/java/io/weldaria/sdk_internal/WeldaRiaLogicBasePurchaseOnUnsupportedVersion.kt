/*
 * Reports an unsupported SDK version to a purchase listener as an InvalidStatus failure with one
 * error.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun notifyPurchaseUnsupportedVersion(listener: PurchaseListener) {
    listener.onPurchaseFailed(
        PurchaseFailure.InvalidStatus(
            listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION)
        )
    )
}

/**
 * Unlike notifyPurchaseUnsupportedVersion, which calls the listener on the current thread, this
 * moves the callback onto the main dispatcher.
 */
internal suspend fun purchaseOnUnsupportedVersion(listener: PurchaseListener) {
    withContext(Dispatchers.Main) {
        notifyPurchaseUnsupportedVersion(listener)
    }
}
