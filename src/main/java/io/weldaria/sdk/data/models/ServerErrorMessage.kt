/*
 * Serializable server error record with a numeric and a text code, error and solution fields, a
 * level and a source.
 */
package io.weldaria.sdk.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ServerErrorMessage(
    val code_text: String,
    val code: Int,
    val error:LocalizationField,
    val solution:LocalizationField,
    val level:MessageErrorLevel,
    val source:MessageErrorSource
)
