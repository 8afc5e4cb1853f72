package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReversalListener

/** Reports UNSUPPORTED_SDK_VERSION to the listener as an InvalidStatus failure. */
internal fun reportUnsupportedVersion(listener: ReversalListener) {
    // The failure list always holds exactly this one error, never several status checks.
    listener.onReversalFailed(
        ReversalFailure.InvalidStatus(listOf(StatusCheckError.UNSUPPORTED_SDK_VERSION))
    )
}
