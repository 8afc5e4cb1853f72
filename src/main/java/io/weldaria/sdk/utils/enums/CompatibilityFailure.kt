/*
 * Gives a compatibility check's failure, either the listed device incompatibilities or an
 * unspecified failure.
 */
package io.weldaria.sdk.utils.enums

sealed class CompatibilityFailure {
     data class Incompatible(val list: List<DeviceCompatibility>) : CompatibilityFailure()
     object GeneralFailure : CompatibilityFailure()
}
