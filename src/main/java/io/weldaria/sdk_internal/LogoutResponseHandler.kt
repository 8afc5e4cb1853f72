/*
 * Passes each logout response bundle, with the fixed success callback and listener, to
 * handleLogoutResponse, and can be used as a suspend (Bundle) -> Unit.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.LogoutListener

internal class LogoutResponseHandler(
    private val onSuccess: () -> Unit,
    private val listener: LogoutListener,
) : suspend (Bundle) -> Unit {
    override suspend fun invoke(bundle: Bundle) {
        handleLogoutResponse(
            onSuccess = onSuccess,
            bundle = bundle,
            listener = listener
        )
    }
}
