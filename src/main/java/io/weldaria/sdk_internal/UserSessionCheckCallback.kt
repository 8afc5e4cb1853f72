/*
 * A suspend function object that forwards a session-check response Bundle, together with its
 * CheckSessionListener, to handleCheckSessionResponse.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.listeners.CheckSessionListener

internal class UserSessionCheckCallback(
    private val listener: CheckSessionListener,
) : suspend (Bundle) -> Unit {
    override suspend fun invoke(result: Bundle) {
        handleCheckSessionResponse(result, listener)
    }
}
