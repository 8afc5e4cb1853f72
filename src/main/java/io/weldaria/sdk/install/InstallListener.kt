/*
 * Supplies the locale and install settings, and receives the install outcome through a suspending
 * callback.
 */
package io.weldaria.sdk.install

import java.util.Locale

interface InstallListener {
    val locale: Locale
    val isMustInstall: Boolean
    val paymentPluginName: String

    suspend fun onInstallCompleted(installed: Boolean)
}
