package io.weldaria.sdk.utils.enums

import kotlinx.serialization.Serializable

/** The kind of a listed transaction. */
@Serializable
enum class TransactionType { PURCHASE, REFUND, REVERSAL }
