package io.weldaria.sdk.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A purchase's or refund's receipt, as the payment plugin sends it and the receipt screen shows
 * it; the LocalizationFields hold the Arabic and English texts.
 */
@Parcelize
@Serializable
data class TransactionReceipt(
    val uuid: String,
    val merchant: Merchant,
    val tid: String,
    val bank_id: String,
    val start_date: String,
    val start_time: String,
    val end_date: String,
    val end_time: String,
    val system_trace_audit_number: String,
    val retrieval_reference_number: String,
    val pos_software_version_number: String,
    val card_scheme: LocalizationField,
    val pan: String,
    val card_expire_date: String,
    val payment_type: LocalizationField,
    val amount: LabelField<String>,
    val currency: LocalizationField,
    val is_approved: Boolean,
    val status_message: LocalizationField,
    val approval_code: LabelField<String>? = null,
    val verification_method: LocalizationField,
    val customer_reference_number: String? = null,
) : Parcelable
