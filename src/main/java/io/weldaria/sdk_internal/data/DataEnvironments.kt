package io.weldaria.sdk_internal.data

/** The package name of the payment-plugin app for each environment. */
enum class DataEnvironments(val pluginPackageName: String) {
    STAGING("io.weldaria.softpos.staging"),
    SANDBOX("io.weldaria.softpos.sandbox"),
    TESTING("io.weldaria.softpos.testing"),
    PRODUCTION("io.weldaria.softpos.production"),
}
