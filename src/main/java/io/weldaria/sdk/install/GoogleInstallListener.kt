package io.weldaria.sdk.install

/** What the install screen's host activity gives its fragment: the plugin and the result. */
interface GoogleInstallListener {
    val name: String

    fun updateValue(value: Boolean)
}
