/*
 * Drives the SDK's install screen under Robolectric for the case where the sandbox plugin is not
 * installed, so that setup or purchase starts GoogleInstallActivity instead of reaching the
 * plugin. Each test builds a fresh SDK after resetting PluginHost and closes it afterwards. The
 * test calls setup or purchase, then installScreen takes the activity intent the SDK asked to
 * start and runs it as a real activity. The test then clicks, finishes or drags the screen and
 * checks the button, the store intent, the plugin request and the listener callbacks. The
 * callbacks collect in the shared events list.
 */
package io.weldaria.sdk.install

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import io.weldaria.appstore.AppStoreStandIn
import io.weldaria.sdk.Environments
import io.weldaria.sdk.PluginHost
import io.weldaria.sdk.R
import io.weldaria.sdk.WeldaRia
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.PurchaseListener
import io.weldaria.sdk.utils.listeners.SetupListener
import io.weldaria.sdk_internal.data.DataEnvironments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InstallScreenTest {
    /**
     * Every setup or purchase callback is appended here in arrival order, so each test can assert
     * the exact sequence and confirm that nothing else was reported.
     */
    private val events = mutableListOf<Any>()
    private lateinit var sdk: WeldaRia
    /**
     * The sandbox plugin package matches the Environments.SANDBOX build below, so it is the
     * package the store request must name and the one whose install completes the screen.
     */
    private val plugin = DataEnvironments.SANDBOX.pluginPackageName

    @Before
    fun start() {
        // Reset before every build, because the tests later read PluginHost's otherActivities and
        // requests lists and expect them to reflect only this test.
        PluginHost.reset()
        sdk = WeldaRia.Builder().context(RuntimeEnvironment.getApplication())
            .authenticationData(AuthenticationData.Jwt("token")).environment(Environments.SANDBOX).build()
    }

    @After
    fun close() = sdk.close()

    private fun setup() = sdk.setup(object : SetupListener {
        override fun onSetupSuccess() { events += "success" }
        override fun onSetupCompleted() { events += "completed" }
        // add is used so the whole status list is recorded as one entry of events.
        override fun onInvalidStatus(status: List<StatusCheckError>) { events.add(status) }
        override fun onSetupFailed(failure: SetupFailure) { events += failure }
    })

    /** Waits for the install screen that the SDK starts, and shows it. */
    private fun installScreen(): ActivityController<GoogleInstallActivity> {
        // The SDK starts the screen asynchronously, so work is pumped until an intent appears;
        // removeAt(0) consumes it so a later wait does not see it again.
        PluginHost.runUntil { PluginHost.otherActivities.isNotEmpty() }
        val intent = PluginHost.otherActivities.removeAt(0)
        assertEquals(GoogleInstallActivity::class.java.name, intent.component?.className)
        // The activity is built from the SDK's own intent so its extras reach the screen, and
        // setup runs it through create, start and resume. Idling the main looper then runs UI
        // updates the screen posted while starting.
        val controller = Robolectric.buildActivity(GoogleInstallActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun installFromTheStoreCompletesTheScreenAndSetupLogsIn() {
        setup()
        val screen = installScreen()
        val button = screen.get().findViewById<TextView>(R.id.action_btn)!!
        assertEquals(View.VISIBLE to "Install", button.visibility to button.text.toString())
        button.performClick()
        // The first click must launch a store page for exactly the sandbox plugin package.
        assertEquals(plugin, AppStoreStandIn.requestedPackage(shadowOf(screen.get()).nextStartedActivity))
        // A package that is not the plugin is reported installed, and the button is expected to be
        // hidden rather than turn to Done.
        AppStoreStandIn.install(screen.get(), "com.example.other")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, button.visibility)

        // The plugin is made present before the store reports its install. When the screen reacts
        // to that broadcast, the plugin can then be found and the button shows Done.
        PluginHost.installPlugin()
        AppStoreStandIn.install(screen.get(), plugin)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Done", button.text.toString())
        button.performClick()
        PluginHost.runUntil { events.isNotEmpty() }
        // Only success is expected here, without completed, and the single request sent to the
        // plugin must carry requestCommand 1. The default of 0 makes a missing extra fail.
        assertEquals(listOf<Any>("success"), events)
        assertEquals(1, PluginHost.requests.single().getIntExtra("requestCommand", 0))
        // After the full teardown, no receiver for ACTION_PACKAGE_ADDED may stay registered with
        // the application.
        screen.pause().stop().destroy()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .none { it.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED) })
    }

    @Test
    fun retryAfterAFailedStoreStartShowsTheInstallStateAgain() {
        setup()
        val screen = installScreen().get()
        val button = screen.findViewById<TextView>(R.id.action_btn)!!
        val errorDialog = screen.findViewById<View>(R.id.error_dialog_layout)!!
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves, so the store launch on the next click fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Retry" to View.VISIBLE, button.text.toString() to errorDialog.visibility)
        // The second click on Retry is expected to bring back the install state, with the error
        // dialog hidden and the card shown again.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Install" to View.GONE, button.text.toString() to errorDialog.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cardView)!!.visibility)
    }

    @Test
    fun closingTheSheetWithoutInstallingFailsSetup() {
        setup()
        // Finishing the screen without any install must end setup with exactly one NotInstalled
        // failure.
        installScreen().get().finish()
        PluginHost.runUntil { events.isNotEmpty() }
        assertEquals(listOf<Any>(SetupFailure.NotInstalled), events)
    }

    @Test
    fun draggingTheSheetDownClosesItAsTheCloseButtonDoes() {
        setup()
        val screen = installScreen().get()
        val sheet = screen.findViewById<View>(R.id.activity_container)!!
        val root = sheet.parent as View
        // sheet.top is relative to its parent, and events go to that parent, so the coordinates
        // are in root space. The drag starts 20 px below the sheet's top edge at its horizontal
        // centre.
        val x = sheet.width / 2f
        var y = sheet.top + 20f
        val start = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) {
            // There are ten moves of a tenth of the sheet height, 10 ms apart, so the finger
            // travels one full sheet height. For example, an 800 px sheet gives 80 px steps,
            // ending at top plus 820.
            y += sheet.height / 10f
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 110L, MotionEvent.ACTION_UP, x, y, 0))
        // Two seconds of looper time let the dismiss animation and any delayed tasks run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
        PluginHost.runUntil { events.isNotEmpty() }
        assertEquals(listOf<Any>(SetupFailure.NotInstalled), events)
    }

    @Test
    fun purchaseWithoutThePluginEndsNotInstalled() {
        // No setup is called here, so closing the install screen reports through the purchase
        // listener as InvalidStatus listing NOT_INSTALLED, not as a SetupFailure.
        sdk.purchase(100, null, enableReversal = false, finishTimeOut = 30, listener = object : PurchaseListener {
            override fun onPurchaseApproved(transactionData: TransactionData) { events += transactionData }
            override fun onPurchaseFailed(failure: PurchaseFailure) { events += failure }
        })
        installScreen().get().finish()
        PluginHost.runUntil { events.isNotEmpty() }
        assertEquals(listOf<Any>(PurchaseFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))), events)
    }
}
