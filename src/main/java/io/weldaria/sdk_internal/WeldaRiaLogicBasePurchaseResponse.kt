/*
 * Forwards a purchase response bundle to handlePurchaseResponse, passing the caller's
 * install-required handler as that function's plugin-update-required handler.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.PurchaseListener

internal suspend fun WeldaRiaLogicBase.purchaseResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onInstallRequired: suspend () -> Unit,
    listener: PurchaseListener
) = handlePurchaseResponse(
    bundle = bundle,
    onNotAuthenticated = onNotAuthenticated,
    onPluginUpdateRequired = onInstallRequired,
    listener = listener
)
