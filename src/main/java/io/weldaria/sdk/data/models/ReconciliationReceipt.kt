package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A reconciliation's receipt: who, when, and the totals of each card scheme. */
@Parcelize
@Serializable
data class ReconciliationReceipt(
    val uuid: String,
    val date: String,
    val time: String,
    val merchant: Merchant,
    val tid: String,
    val system_trace_audit_number: String,
    val pos_software_version_number: String,
    val schemes: List<ReconciliationSchemes>,
) : Parcelable
