package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.listeners.ReversalListener

/** forwards an AuthenticationFailed failure with the provided reason. */
internal fun reportAuthenticationFailed(
    listener: ReversalListener
): suspend (String) -> Unit = { reason ->
    listener.onReversalFailed(ReversalFailure.AuthenticationFailed(reason))
}
