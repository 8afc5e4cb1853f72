/*
 * Supplies the SDK's install step by opening an install screen and suspending until that screen
 * reports whether installation succeeded. The constructor passes every setting unchanged to
 * WeldaRiaLogicBase. install hands the screen an anonymous listener and waits on a channel. The
 * listener's properties are getters, and its callback sends the outcome into the channel that
 * install waits on.
 */
package io.weldaria.sdk

import android.content.Context

import io.weldaria.sdk.install.GoogleInstallActivity
import io.weldaria.sdk.install.InstallListener
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk_internal.WeldaRiaLogicBase
import io.weldaria.sdk_internal.data.DataEnvironments

import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first

internal class WeldaRiaLogic(
    private val context: Context,
    private val authenticationData: AuthenticationData,
    private val locale: Locale,
    private val dataEnvironment: DataEnvironments,
    private val uiConfiguration: UIConfiguration,
    private val loadingUi: Boolean,
    private val networkConfiguration: NetworkConfiguration,
    private val devApi: DevApi,
) : WeldaRiaLogicBase(
    context = context,
    authenticationData = authenticationData,
    locale = locale,
    dataEnvironment = dataEnvironment,
    uiConfiguration = uiConfiguration,
    loadingUi = loadingUi,
    networkConfiguration = networkConfiguration,
    devApi = devApi
) {

    override suspend fun install(): Boolean {
        // A default Channel has no buffer, so a send and a receive must meet before either
        // continues.
        val isInstalled = Channel<Boolean>()
        GoogleInstallActivity.startActivity(context, dataEnvironment, uiConfiguration, object : InstallListener {
            // A getter, so the package check runs again on every read instead of once when the
            // listener is built.
            override val isMustInstall: Boolean
                get() = !isPackageExist()
            override val paymentPluginName: String
                get() = getPaymentPlugin()
            // The outer qualifier is required: a bare locale here would resolve to this override
            // and call itself forever.
            override val locale: Locale
                get() = this@WeldaRiaLogic.locale
            override suspend fun onInstallCompleted(installed: Boolean) {
                // Suspends until install's first() takes the value.
                isInstalled.send(installed)
            }
        })
        // Suspends until the install screen reports its result
        return isInstalled.receiveAsFlow().first()
    }
}
