package io.weldaria.sdk.utils.listeners

/** Told when sharing a URL starts and when it stops, by a call to stop or by its timeout. */
interface ShareUrlServiceListener {
    fun onShareUrlStarted(url: String)
    fun onShareUrlStopped()
}
