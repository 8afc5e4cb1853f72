package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.listeners.ReversalListener

/** forwards an InvalidStatus failure with the reported status check errors. */
internal fun reportInvalidStatus(
    listener: ReversalListener
): suspend (List<StatusCheckError>) -> Unit = { invalid ->
    listener.onReversalFailed(ReversalFailure.InvalidStatus(invalid))
}
