package io.weldaria.sdk.utils.enums

/** The network the payment plugin uses, sent as its id under "networkConfiguration". */
enum class NetworkConfiguration(val id: Int) { DEFAULT(0) }
