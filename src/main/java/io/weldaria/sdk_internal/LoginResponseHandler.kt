/*
 * Lets a login response handler be passed around as a suspend (Bundle) -> Unit. Each call forwards
 * the bundle and the four callbacks to handleLoginResponse.
 */
package io.weldaria.sdk_internal

import android.os.Bundle
import io.weldaria.sdk.utils.enums.StatusCheckError

/**
 * The callbacks are fixed at construction and reused for every bundle this instance receives.
 */
internal class LoginResponseHandler(
    private val onSuccessLoginReturnUuid: suspend (String) -> Unit,
    private val onInvalidStatus: suspend (List<StatusCheckError>) -> Unit,
    private val onError: suspend (String) -> Unit,
    private val onPluginUpdateRequired: suspend () -> Unit,
) : suspend (Bundle) -> Unit {
    override suspend fun invoke(bundle: Bundle) {
        handleLoginResponse(
            bundle,
            onSuccessLoginReturnUuid,
            onInvalidStatus,
            onError,
            onPluginUpdateRequired
        )
    }
}
