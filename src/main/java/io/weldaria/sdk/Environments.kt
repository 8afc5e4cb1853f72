package io.weldaria.sdk

/** Which payment-plugin build the SDK talks to. */
enum class Environments { STAGING, SANDBOX, TESTING, PRODUCTION }
