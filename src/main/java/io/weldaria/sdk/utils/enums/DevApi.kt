/*
 * Holds two nullable endpoint URLs, and either one can be reassigned after construction.
 */
package io.weldaria.sdk.utils.enums

data class DevApi(
    var posUrl: String?,
    var transactionUrl: String?
)
