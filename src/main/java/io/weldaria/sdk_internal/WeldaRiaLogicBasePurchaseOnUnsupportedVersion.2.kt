package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun purchaseOnUnsupportedVersion(listener: PurchaseListener) {
    // Switches to the main thread so the listener is always notified there.
    withContext(Dispatchers.Main) {
        notifyPurchaseUnsupportedVersion(listener)
    }
}
