package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.listeners.SetupListener

/** notifies the SetupListener that setup has completed. */
internal fun notifySetupCompleted(setupListener: SetupListener): suspend () -> Unit = {
    setupListener.onSetupCompleted()
}
