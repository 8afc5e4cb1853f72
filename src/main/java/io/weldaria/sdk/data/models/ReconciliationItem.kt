package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One reconciliation in a page of them. */
@Parcelize
@Serializable
data class ReconciliationItem(
    val uuid: String,
    val date: String,
    val time: String,
) : Parcelable
