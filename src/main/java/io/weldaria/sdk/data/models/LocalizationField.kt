/*
 * Holds one text in Arabic and English; each defaults to an empty string, so either may be missing
 * from input.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LocalizationField(
    val arabic: String = "",
    val english: String = ""
) : Parcelable {
    override fun toString(): String {
        return "LocalizationField(arabic=$arabic, english=$english)"
    }
}
