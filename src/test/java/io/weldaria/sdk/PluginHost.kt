package io.weldaria.sdk

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import io.weldaria.paymentplugin.PaymentPluginStandIn
import io.weldaria.sdk_internal.data.DataEnvironments
import io.weldaria.sdk_internal.hiddenApp.CommunicationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the SDK's flow under Robolectric: it delivers each CommunicationActivity that
 * the SDK starts to the payment-plugin stand-in, and the stand-in's result back.
 */
object PluginHost {
    val requests = mutableListOf<Intent>()
    val otherActivities = mutableListOf<Intent>()
    var resultCode = Activity.RESULT_OK

    fun installPlugin(environment: DataEnvironments = DataEnvironments.SANDBOX) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = environment.pluginPackageName })
    }

    fun reset() {
        PaymentPluginStandIn.reset()
        requests.clear()
        otherActivities.clear()
        resultCode = Activity.RESULT_OK
    }

    /** Runs the main looper and the plugin until done() holds; fails after ten seconds. */
    fun runUntil(done: () -> Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        // A finished request's activity is destroyed only at the end, as Android does a little
        // later: its lifecycle scope still runs the SDK's handling of the result.
        val finished = mutableListOf<org.robolectric.android.controller.ActivityController<CommunicationActivity>>()
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; requests: ${requests.map { it.extras?.getInt("requestCommand") }}" }
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next?.component?.className == CommunicationActivity::class.java.name) {
                val controller = Robolectric.buildActivity(CommunicationActivity::class.java, next).setup()
                val request = shadowOf(controller.get()).nextStartedActivityForResult.intent
                requests += request
                shadowOf(controller.get()).receiveResult(request, resultCode, PaymentPluginStandIn.answer(request))
                controller.pause()
                finished += controller
            } else if (next != null) {
                // The plugin requests that CommunicationActivity starts are answered above.
                if (next.action != PaymentPluginStandIn.ACTION) otherActivities += next
            } else {
                Thread.sleep(2)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        finished.forEach { it.stop().destroy() }
    }
}
