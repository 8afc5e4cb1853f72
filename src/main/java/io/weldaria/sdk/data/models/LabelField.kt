/*
 * Pairs a localized label with a value of any type, so the pair can be serialized or sent inside a
 * Parcel.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LabelField<out T : Any>(
    val label: LocalizationField,
    val value: @RawValue T
) : Parcelable {
    override fun toString(): String {
        return "LabelField(label=$label, value=$value)"
    }
}
