package io.weldaria.sdk.utils.enums

/** What keeps this device from taking payments. */
enum class DeviceCompatibility { UNSUPPORTED_ANDROID_SDK, UNSUPPORTED_NFC }
