/*
 * Session record that can be serialized or passed as a Parcelable, holding amount and timestamps
 * as strings, with an optional reference id and transaction.
 */
package io.weldaria.sdk.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class Session(
    val id: String,
    val status: String,
    val type: String,
    val client_id: String,
    val amount: String,
    val expired_at: String,
    val reference_id: String?,
    val created_at: String,
    val updated_at: String,
    val transaction: Transaction?,
) : Parcelable
