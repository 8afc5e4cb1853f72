/*
 * Drives the SDK as a caller would: it installs the plugin package, builds a sandbox client with a
 * JWT, runs setup, and then makes a purchase that PaymentPluginStandIn approves, printing each
 * listener callback. The calls are asynchronous, so every callback sets done, and
 * PluginHost.runUntil pumps the main looper and answers plugin requests until done holds, failing
 * after ten seconds.
 */
package examples

import io.weldaria.paymentplugin.PaymentPluginStandIn
import io.weldaria.sdk.Environments
import io.weldaria.sdk.PluginHost
import io.weldaria.sdk.WeldaRia
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.PurchaseListener
import io.weldaria.sdk.utils.listeners.SetupListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK as a caller uses it, against the payment-plugin stand-in: mvn -q test -Dtest=SdkExample */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun setupAndPurchase() {
        // Registers the sandbox environment's plugin package with Robolectric's package manager
        // before the client is built.
        PluginHost.installPlugin()
        val sdk = WeldaRia.Builder()
            .context(RuntimeEnvironment.getApplication())
            .authenticationData(AuthenticationData.Jwt("merchant-token"))
            .environment(Environments.SANDBOX)
            .build()
        var done = false
        sdk.setup(object : SetupListener {
            override fun onSetupSuccess() { println("setup: logged in"); done = true }
            override fun onSetupCompleted() { println("setup: completed"); done = true }
            override fun onInvalidStatus(status: List<StatusCheckError>) { println("setup: invalid status $status"); done = true }
            override fun onSetupFailed(failure: SetupFailure) { println("setup: failed $failure"); done = true }
        })
        PluginHost.runUntil { done }
        PaymentPluginStandIn.approvePayments = true
        // done is cleared so that the second runUntil waits for the purchase's own callback and
        // does not return at once.
        done = false
        // amount is given in minor units: WeldaRiaTest expects 1250 to appear as 12.50 on a
        // receipt, so 4599 prints as 45.99.
        sdk.purchase(amount = 4599, customerReferenceNumber = "order-17", enableReversal = true, finishTimeOut = 30,
            listener = object : PurchaseListener {
                override fun onPurchaseApproved(transactionData: TransactionData) {
                    // receipts is nullable; !! and first() make the test fail outright if an
                    // approval carries no receipt.
                    val receipt = transactionData.receipts!!.first()
                    println("purchase approved: ${receipt.amount.value} ${receipt.currency.english}, " +
                        "approval code ${receipt.approval_code?.value}, transaction ${receipt.uuid}")
                    done = true
                }
                override fun onPurchaseFailed(failure: PurchaseFailure) { println("purchase failed: $failure"); done = true }
            })
        PluginHost.runUntil { done }
        sdk.close()
    }
}
