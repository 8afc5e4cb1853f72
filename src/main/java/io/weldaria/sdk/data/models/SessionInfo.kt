package io.weldaria.sdk.data.models

/** The user and merchant of the payment plugin's current session. */
data class SessionInfo(
    val userName: String?,
    val phone: String?,
    val email: String?,
    val tid: String?,
    val merchantEn: String?,
    val merchantAr: String?,
)
