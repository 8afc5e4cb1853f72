package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The transaction that a payment session ended with. */
@Parcelize
@Serializable
data class Transaction(
    val uuid: String,
    val amount: String,
    val is_approved: Boolean,
) : Parcelable
