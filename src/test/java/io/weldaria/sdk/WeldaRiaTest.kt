/*
 * Tests the SDK client against PaymentPluginStandIn through PluginHost. Each test resets both,
 * installs the sandbox plugin package and builds a client with a JWT; the client is closed
 * afterwards. Listener callbacks append a name and payload to events, and awaitEvent lets
 * PluginHost.runUntil pump the main looper and answer plugin requests until an event exists, then
 * takes the oldest. Tests steer the answers through PaymentPluginStandIn's switches and
 * PluginHost.resultCode. They check both the events and the plugin requests PluginHost recorded,
 * by their requestCommand extras.
 */
package io.weldaria.sdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import io.weldaria.paymentplugin.PaymentPluginStandIn
import io.weldaria.sdk.data.models.ReconciliationList
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.Session
import io.weldaria.sdk.data.models.SessionInfo
import io.weldaria.sdk.data.models.TransactionBannerList
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.CancelFailure
import io.weldaria.sdk.utils.enums.CompatibilityFailure
import io.weldaria.sdk.utils.enums.DeviceCompatibility
import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.CancelListener
import io.weldaria.sdk.utils.listeners.CheckSessionListener
import io.weldaria.sdk.utils.listeners.CompatibilityListener
import io.weldaria.sdk.utils.listeners.GetReconcileListener
import io.weldaria.sdk.utils.listeners.GetReconciliationPageListener
import io.weldaria.sdk.utils.listeners.GetTransactionListener
import io.weldaria.sdk.utils.listeners.GetTransactionPageListener
import io.weldaria.sdk.utils.listeners.LogoutListener
import io.weldaria.sdk.utils.listeners.PurchaseListener
import io.weldaria.sdk.utils.listeners.ReconcileListener
import io.weldaria.sdk.utils.listeners.RefundListener
import io.weldaria.sdk.utils.listeners.ReversalListener
import io.weldaria.sdk.utils.listeners.SessionListener
import io.weldaria.sdk.utils.listeners.SetupListener
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeldaRiaTest {
    /**
     * Events in arrival order, each pairing a callback's name with its argument, shared by every
     * listener so one list shows what happened.
     */
    private val events = mutableListOf<Pair<String, Any?>>()
    private lateinit var sdk: WeldaRia

    private val purchase = object : PurchaseListener {
        override fun onPurchaseApproved(transactionData: TransactionData) { events += "approved" to transactionData }
        override fun onPurchaseFailed(failure: PurchaseFailure) { events += "purchaseFailed" to failure }
    }
    private val reconcile = object : ReconcileListener {
        override fun onReconcileFinished(receipt: ReconciliationReceipt?) { events += "reconciled" to receipt }
        override fun onReconcileFailed(failure: ReconcileFailure) { events += "reconcileFailed" to failure }
    }
    private val pages = object : GetTransactionPageListener {
        override fun onSuccess(page: TransactionBannerList?) { events += "page" to page }
        override fun onFailure(failure: GetDataFailure) { events += "pageFailed" to failure }
    }

    @Before
    fun start() {
        // PluginHost is a singleton object and PaymentPluginStandIn keeps its switches between
        // tests, so both are cleared before the package is installed again.
        PluginHost.reset()
        PluginHost.installPlugin()
        sdk = WeldaRia.Builder().context(RuntimeEnvironment.getApplication())
            .authenticationData(AuthenticationData.Jwt("token-1")).environment(Environments.SANDBOX).build()
    }

    @After
    fun close() = sdk.close()

    /**
     * Waits for at least one event and removes the oldest, so a leftover event is taken by the
     * next call; runUntil fails after ten seconds.
     */
    private fun awaitEvent(): Pair<String, Any?> {
        PluginHost.runUntil { events.isNotEmpty() }
        return events.removeAt(0)
    }

    /**
     * Runs setup and requires the success callback as the next event.
     */
    private fun setup() {
        sdk.setup(object : SetupListener {
            override fun onSetupSuccess() { events += "setup" to null }
            override fun onSetupCompleted() { events += "completed" to null }
            override fun onInvalidStatus(status: List<StatusCheckError>) { events += "invalid" to status }
            override fun onSetupFailed(failure: SetupFailure) { events += "setupFailed" to failure }
        })
        assertEquals("setup", awaitEvent().first)
    }

    /**
     * Switches approvals on, buys amount with the reference ref-amount (ref-990 for 990), requires
     * an approval, and returns the uuid of its single receipt.
     */
    private fun approvedPurchase(amount: Long): String {
        PaymentPluginStandIn.approvePayments = true
        sdk.purchase(amount, "ref-$amount", enableReversal = true, finishTimeOut = 30, listener = purchase)
        val (name, data) = awaitEvent()
        assertEquals("approved", name)
        return (data as TransactionData).receipts!!.single().uuid
    }

    @Test
    fun setupLogsInAndPurchaseIsDeclinedUnlessApproved() {
        setup()
        // Setup sends exactly one plugin request, and it carries the JWT given to the builder.
        assertEquals("token-1", PluginHost.requests.single().getStringExtra("jwt"))
        sdk.purchase(1250, "ref-1", enableReversal = false, finishTimeOut = 30, listener = purchase)
        // approvePayments is as reset left it, and the purchase is expected to be declined with a
        // PurchaseDeclined that still carries a receipt.
        val (name, failure) = awaitEvent()
        assertEquals("purchaseFailed", name)
        val receipt = ((failure as PurchaseFailure.PurchaseDeclined).transactionData.receipts!!).single()
        // 1250 minor units appear as 12.50, and the reference given to purchase comes back on the
        // receipt.
        assertEquals("12.50" to "DECLINED", receipt.amount.value to receipt.status_message.english)
        assertEquals("ref-1", receipt.customer_reference_number)
        approvedPurchase(990)
    }

    @Test
    fun notAuthenticatedPurchaseLogsInAndRetries() {
        // No setup ran before this purchase. The recorded commands show the same command sent
        // before and after a different one, which is the retry the test name describes.
        approvedPurchase(500)
        assertEquals(listOf(3, 1, 3), PluginHost.requests.map { it.getIntExtra("requestCommand", 0) })
    }

    @Test
    fun invalidStatusAndEmptyResultReachTheFailureMethod() {
        setup()
        // With these health check codes the purchase fails with InvalidStatus, whose list holds
        // NFC_DISABLED alone although two codes were given.
        PaymentPluginStandIn.healthCheckErrors = intArrayOf(5, 0)
        sdk.purchase(100, null, enableReversal = false, finishTimeOut = 30, listener = purchase)
        assertEquals("purchaseFailed" to PurchaseFailure.InvalidStatus(listOf(StatusCheckError.NFC_DISABLED)), awaitEvent())
        PaymentPluginStandIn.healthCheckErrors = null
        // With the health errors cleared, a cancelled activity result reaches the listener as
        // GeneralFailure.
        PluginHost.resultCode = Activity.RESULT_CANCELED
        sdk.purchase(100, null, enableReversal = false, finishTimeOut = 30, listener = purchase)
        assertEquals("purchaseFailed" to PurchaseFailure.GeneralFailure, awaitEvent())
    }

    @Test
    fun refusedLoginFailsSetupAndUpdateRequiredOpensTheInstallScreenBeforeRetrying() {
        // With login refused, setup fails with InternalError. The next setup succeeds once login
        // is allowed again.
        PaymentPluginStandIn.loginSucceeds = false
        sdk.setup(object : SetupListener {
            override fun onSetupSuccess() { events += "setup" to null }
            override fun onSetupCompleted() { events += "completed" to null }
            override fun onInvalidStatus(status: List<StatusCheckError>) { events += "invalid" to status }
            override fun onSetupFailed(failure: SetupFailure) { events += "setupFailed" to failure }
        })
        assertEquals("setupFailed" to SetupFailure.InternalError, awaitEvent())
        PaymentPluginStandIn.loginSucceeds = true
        setup()
        // With this code the purchase does not fail at once. The SDK starts an install activity,
        // which PluginHost records among otherActivities, and the purchase ends only after that
        // activity finishes.
        PaymentPluginStandIn.healthCheckErrors = intArrayOf(2)
        sdk.purchase(300, null, enableReversal = false, finishTimeOut = 30, listener = purchase)
        PluginHost.runUntil { PluginHost.otherActivities.isNotEmpty() }
        assertEquals(listOf("io.weldaria.sdk.install.GoogleInstallActivity"), PluginHost.otherActivities.map { it.component?.className ?: it.action })
        PaymentPluginStandIn.healthCheckErrors = null
        // Building and finishing the recorded install activity lets the SDK go on, and the retried
        // request still ends in purchaseFailed.
        org.robolectric.Robolectric.buildActivity(io.weldaria.sdk.install.GoogleInstallActivity::class.java,
            PluginHost.otherActivities.single()).setup().get().finish()
        assertEquals("purchaseFailed", awaitEvent().first)
        // Four requests reach the plugin: one for each of the two setups, and one for the purchase
        // both before and after the install screen.
        assertEquals(listOf(1, 1, 3, 3), PluginHost.requests.map { it.getIntExtra("requestCommand", 0) })
    }

    @Test
    fun refundAndReverseAnApprovedPurchase() {
        setup()
        // The refund names the approved purchase by uuid for the same amount, and the reversal
        // then targets that uuid.
        val uuid = approvedPurchase(2000)
        sdk.refund(2000, uuid, null, enableReversal = false, finishTimeOut = 30, listener = object : RefundListener {
            override fun onRefundApproved(transactionData: TransactionData) { events += "refund" to transactionData }
            override fun onRefundFailed(failure: RefundFailure) { events += "refundFailed" to failure }
        })
        val refund = (awaitEvent().second as TransactionData).receipts!!.single()
        // 2000 minor units read back as 20.00 on the refund receipt.
        assertEquals("REFUND" to "20.00", refund.payment_type.english to refund.amount.value)
        sdk.reverse(uuid, finishTimeOut = 30, listener = object : ReversalListener {
            override fun onReversalFinished(transactionData: TransactionData) { events += "reversed" to transactionData }
            override fun onReversalFailed(failure: ReversalFailure) { events += "reversalFailed" to failure }
        })
        val reversed = (awaitEvent().second as TransactionData).receipts!!.single()
        // The reversal's receipt keeps the purchase's uuid and shows it reversed.
        assertEquals(uuid to "REVERSED", reversed.uuid to reversed.status_message.english)
    }

    @Test
    fun reconcileThenPageAndLookUpTheReconciliation() {
        setup()
        approvedPurchase(1000)
        approvedPurchase(500)
        sdk.reconcile(finishTimeOut = 30, listener = reconcile)
        val receipt = awaitEvent().second as ReconciliationReceipt
        // The reconciliation covers both purchases: 1000 and 500 make 15.00, over a count of 2.
        assertEquals("15.00" to 2, receipt.schemes.single().host.total.let { it.total to it.count })
        val pages = object : GetReconciliationPageListener {
            override fun onSuccess(page: ReconciliationList?) { events += "page" to page }
            override fun onFailure(failure: GetDataFailure) { events += "pageFailed" to failure }
        }
        // The first page of ten with no date bounds holds this one reconciliation and nothing
        // else.
        sdk.getReconciliationListPage(1, 10, null, null, pages)
        assertEquals(receipt.uuid, (awaitEvent().second as ReconciliationList).reconciliations.single().uuid)
        val byUuid = object : GetReconcileListener {
            override fun onSuccess(receipt: ReconciliationReceipt?) { events += "found" to receipt }
            override fun onFailure(failure: GetDataFailure) { events += "notFound" to failure }
        }
        sdk.getReconciliationByUuid(receipt.uuid, listener = byUuid)
        assertEquals("found" to receipt, awaitEvent())
        // An unknown uuid reaches onFailure as a FailureMessage.
        sdk.getReconciliationByUuid("missing", listener = byUuid)
        assertEquals("notFound" to GetDataFailure.FailureMessage("Reconciliation not found"), awaitEvent())
    }

    @Test
    fun aReconciliationCoversOnlyItsPeriodWithRefundsAsCredit() {
        setup()
        val first = approvedPurchase(3000)
        approvedPurchase(1000)
        sdk.reconcile(finishTimeOut = 30, listener = reconcile)
        // The first reconciliation counts the 3000 and 1000 purchases as point-of-sale debit:
        // 40.00 over 2.
        assertEquals("40.00" to 2, (awaitEvent().second as ReconciliationReceipt).schemes.single().pos.debit.let { it.total to it.count })
        // One more purchase of 1000 and a partial refund of 1500 against the first purchase
        // follow. The next reconciliation holds only these: debit 10.00 for the purchase, credit
        // 15.00 for the refund, and a total of 25.00 over 2, so credit adds to the total rather
        // than netting against it.
        approvedPurchase(1000)
        sdk.refund(1500, first, null, enableReversal = false, finishTimeOut = 30, listener = object : RefundListener {
            override fun onRefundApproved(transactionData: TransactionData) { events += "refund" to transactionData }
            override fun onRefundFailed(failure: RefundFailure) { events += "refundFailed" to failure }
        })
        assertEquals("refund", awaitEvent().first)
        sdk.reconcile(finishTimeOut = 30, listener = reconcile)
        val details = (awaitEvent().second as ReconciliationReceipt).schemes.single().host
        assertEquals(listOf("10.00" to 1, "15.00" to 1, "25.00" to 2),
            listOf(details.debit, details.credit, details.total).map { it.total to it.count })
    }

    @Test
    fun transactionPageAppliesTheReferenceAndDateFilters() {
        setup()
        approvedPurchase(700)
        val uuid = approvedPurchase(800)
        // Since approvedPurchase uses each amount as the reference, ref-800 matches only the
        // second purchase.
        sdk.getTransactionListPage(1, 10, null, null, "ref-800", listener = pages)
        assertEquals(uuid, (awaitEvent().second as TransactionBannerList).transactionBanners.single().uuid)
        // A date window a year ahead holds no transaction.
        val nextYear = java.time.LocalDateTime.now().plusYears(1)
        sdk.getTransactionListPage(1, 10, nextYear, nextYear.plusDays(1), listener = pages)
        assertEquals(0, (awaitEvent().second as TransactionBannerList).count)
        // The last hour up to now holds both purchases, and a reference of a single space filters
        // none of them out.
        sdk.getTransactionListPage(1, 10, java.time.LocalDateTime.now().minusHours(1), java.time.LocalDateTime.now(), " ", listener = pages)
        assertEquals(2, (awaitEvent().second as TransactionBannerList).count)
    }

    @Test
    fun transactionPageAndLookUp() {
        setup()
        // Before any purchase the page is empty.
        sdk.getTransactionListPage(1, 10, null, null, listener = pages)
        assertEquals(0, (awaitEvent().second as TransactionBannerList).count)
        val uuid = approvedPurchase(700)
        sdk.getTransactionListPage(1, 10, null, null, listener = pages)
        assertEquals(uuid, (awaitEvent().second as TransactionBannerList).transactionBanners.single().uuid)
        sdk.getTransactionByUuid(uuid, listener = object : GetTransactionListener {
            override fun onSuccess(transactionData: TransactionData) { events += "found" to transactionData }
            override fun onFailure(failure: GetDataFailure) { events += "notFound" to failure }
        })
        // 700 minor units read back as 7.00.
        assertEquals("7.00", (awaitEvent().second as TransactionData).receipts!!.single().amount.value)
    }

    @Test
    fun paymentSessionUserSessionAndLogout() {
        setup()
        sdk.session("session-9", enableReceiptUi = false, enableReversal = false, finishTimeOut = 30, listener = object : SessionListener {
            override fun onSessionOpen(transactionData: TransactionData) { events += "open" to transactionData }
            override fun onSessionClosed(session: Session?) { events += "closed" to session }
            override fun onSessionFailed(failure: SessionFailure) { events += "sessionFailed" to failure }
        })
        // The first event must come from onSessionClosed, since only that callback carries a
        // Session, and its id is the one passed in.
        assertEquals("session-9", (awaitEvent().second as Session).id)
        val check = object : CheckSessionListener {
            override fun getSessionInfo(sessionInfo: SessionInfo) { events += "info" to sessionInfo }
            override fun onSessionBusy(message: String) { events += "busy" to message }
            override fun onSessionFree() { events += "free" to null }
            override fun onSessionFailed(failure: SessionFailure) { events += "checkFailed" to failure }
        }
        sdk.getUserSession(check)
        // While logged in, the user session reports info with the tid T-0001.
        assertEquals("T-0001", (awaitEvent().second as SessionInfo).tid)
        val logout = object : LogoutListener {
            override fun onLogoutCompleted() { events += "loggedOut" to null }
            override fun onLogoutFailed(failure: LogoutFailure) { events += "logoutFailed" to failure }
        }
        sdk.logout(logout)
        assertEquals("loggedOut", awaitEvent().first)
        // A second logout fails with AlreadyLoggedOut, and after it getUserSession reports the
        // session free.
        sdk.logout(logout)
        assertEquals("logoutFailed" to LogoutFailure.AlreadyLoggedOut.INSTANCE, awaitEvent())
        sdk.getUserSession(check)
        assertEquals("free", awaitEvent().first)
    }

    @Test
    fun requestCancelGoesThroughTheBoundPluginService() {
        // As on Android, unbinding calls no onServiceDisconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        // Binding an Intent with the action pluginService on the sandbox package connects to the
        // cancel service PaymentPluginStandIn provides.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("pluginService").setPackage("io.weldaria.softpos.sandbox"),
            ComponentName("io.weldaria.softpos.sandbox", "PluginService"), PaymentPluginStandIn.cancelService())
        sdk.requestCancel(true, object : CancelListener {
            override fun onCancel(cancelled: Boolean) { events += "cancel" to cancelled }
            override fun onCancelWithReverse(cancelledWithReverse: Boolean) { events += "withReverse" to cancelledWithReverse }
            override fun onCancelFailure(failure: CancelFailure) { events += "cancelFailed" to failure }
        })
        // The cancel answers through two callbacks, so the loop waits for both. The final check
        // shows no service connection is still bound afterwards.
        PluginHost.runUntil { events.size == 2 }
        assertEquals(listOf("cancel" to false, "withReverse" to true), events)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).boundServiceConnections.isEmpty())
    }

    @Test
    fun deviceCompatibilityReportsTheMissingNfc() {
        sdk.deviceCompatibility(object : CompatibilityListener {
            override fun onDeviceCompatible() { events += "compatible" to null }
            override fun onDeviceIncompatible(failure: CompatibilityFailure) { events += "incompatible" to failure }
        })
        assertEquals("incompatible" to CompatibilityFailure.Incompatible(listOf(DeviceCompatibility.UNSUPPORTED_NFC)), awaitEvent())
    }

    @Test
    fun updatedAuthenticationAndProxyMetaDataReachThePlugin() {
        // Credentials and proxy metadata set before setup reach the login request as extras.
        sdk.updateAuthentication(AuthenticationData.Email("cashier@example.com", "T-0001"))
        sdk.setProxyMetaData("proxy-1")
        setup()
        val login = PluginHost.requests.single()
        assertEquals(listOf("cashier@example.com", "T-0001", "proxy-1"),
            listOf(login.getStringExtra("email"), login.getStringExtra("tid"), login.getStringExtra("proxyMetaData")))
        // After close, a purchase gets no callback. The test waits 200 ms, and runUntil with a
        // condition already true only drains the looper once after its loop; no event may appear.
        sdk.close()
        sdk.purchase(100, null, enableReversal = false, finishTimeOut = 30, listener = purchase)
        Thread.sleep(200)
        PluginHost.runUntil { true }
        assertTrue(events.isEmpty())
    }

    @Test
    fun shareUrlServiceSharesUntilStopped() {
        val listener = object : ShareUrlServiceListener {
            override fun onShareUrlStarted(url: String) { events += "started" to url }
            override fun onShareUrlStopped() { events += "stopped" to null }
        }
        // Starting the share service opens a chooser whose wrapped intent carries the URL as
        // EXTRA_TEXT.
        sdk.startShareUrlService("https://pay.example/receipt/1", null, listener)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://pay.example/receipt/1", shared.getStringExtra(Intent.EXTRA_TEXT))
        sdk.stopShareUrlService()
        // Both callbacks arrive without the looper being run: started when sharing begins, and
        // stopped on stopShareUrlService.
        assertEquals(listOf("started" to "https://pay.example/receipt/1", "stopped" to null), events)
    }
}
