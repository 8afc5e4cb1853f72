/*
 * Starts a login only after the install step succeeds, passing the timeout, dismiss flag and all
 * three callbacks unchanged to base.login.
 */
package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.StatusCheckError

internal class LoginPluginUpdateRequired(
    private val base: WeldaRiaLogicBase,
    private val finishTimeOut: Long,
    private val enableUiDismiss: Boolean,
    private val onSuccess: suspend () -> Unit,
    private val onInvalidStatus: suspend (List<StatusCheckError>) -> Unit,
    private val onError: suspend (String) -> Unit,
) {
    suspend operator fun invoke() {
        if (base.install()) {
            base.login(
                finishTimeOut = finishTimeOut,
                enableUiDismiss = enableUiDismiss,
                onSuccess = onSuccess,
                onInvalidStatus = onInvalidStatus,
                onError = onError
            )
        } else {
            // When install returns false, login is not started and onSuccess and onError are never
            // called; only onInvalidStatus runs, with a one-element list.
            onInvalidStatus.invoke(listOf(StatusCheckError.NOT_INSTALLED))
        }
    }
}
