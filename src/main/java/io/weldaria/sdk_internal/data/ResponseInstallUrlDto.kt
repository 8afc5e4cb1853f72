/*
 * Holds one install-URL response, with each field decoded by kotlinx.serialization from the
 * snake_case key named in its SerialName.
 */
package io.weldaria.sdk_internal.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseInstallUrlDto(
    @SerialName("file_name")
    val file_name: String,
    @SerialName("is_force_update")
    val is_force_update: Boolean,
    @SerialName("target_sdk")
    val target_sdk: String,
    @SerialName("url")
    val url: String,
    @SerialName("version")
    val version: Long
)
