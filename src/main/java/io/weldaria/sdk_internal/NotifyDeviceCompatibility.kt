package io.weldaria.sdk_internal

import io.weldaria.sdk.utils.enums.CompatibilityFailure
import io.weldaria.sdk.utils.enums.DeviceCompatibility
import io.weldaria.sdk.utils.listeners.CompatibilityListener

/**
 * Notifies [listener] of the device support status based on [issues].
 * Empty list ⇒ compatible; otherwise, incompatible with the provided issues.
 */
internal fun notifyDeviceCompatibility(
    issues: List<DeviceCompatibility>,
    listener: CompatibilityListener,
) {
    // Exactly one callback fires per call, and an empty list is the only path to
    // onDeviceCompatible.
    if (issues.isEmpty()) listener.onDeviceCompatible()
    else listener.onDeviceIncompatible(
        CompatibilityFailure.Incompatible(issues),
    )
}
