/*
 * Builds request Bundles for a payment plugin and passes them to CommunicationActivity.send,
 * except for cancellation, which binds straight to the plugin's service and exchanges Messenger
 * messages. Each public request method first writes its own keys into a fresh Bundle. Then the
 * private send adds the common keys and a RequestCommands id. Those common keys come from
 * object-wide state set by setConfigurationValue and setProxyMetaData. setConfigurationValue must
 * run before any request, because send reads the lateinit paymentPlugin and uiConfiguration and
 * would otherwise throw UninitializedPropertyAccessException.
 */
package io.weldaria.sdk_internal.hiddenApp

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.CancelFailure
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.listeners.CancelListener
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.UUID

internal object ServiceCommunication {

    /**
     * Set only through setConfigurationValue and sent with every request as "paymentPlugin".
     */
    private lateinit var paymentPlugin: String
    /**
     * Stays null until setProxyMetaData is called, so requests carry a null "proxyMetaData" entry
     * until then.
     */
    private var proxyMetaData: String? = null
    private lateinit var uiConfiguration: UIConfiguration
    /**
     * Defaults to true and is forwarded as "loadingUi" on every request until
     * setConfigurationValue replaces it.
     */
    private var loadingUi = true
    private var networkConfiguration = NetworkConfiguration.DEFAULT
    /**
     * With both fields null, "posUrl" and "transactionUrl" go out as null entries until a DevApi
     * with values is configured.
     */
    private var devApi = DevApi(null, null)

    /**
     * Mutates the caller's Bundle rather than copying it. The common keys are written after the
     * caller's keys, so they win if a name ever clashes. The default empty Bundle serves commands
     * such as CHECK_SESSION and LOGOUT that have no keys of their own.
     */
    private fun send(
        context: Context,
        sessionUuid: String?,
        requestCommands: RequestCommands,
        data: Bundle = Bundle(),
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        // A null sessionUuid is stored as a null value under the key, not left out.
        data.putString("loginSessionUuid", sessionUuid)
        data.putString(
            "clientPackageName",
            context.applicationContext.packageName
        )
        data.putBoolean("enableUiDismiss", enableUiDismiss)
        data.putString("paymentTextAr", uiConfiguration.paymentTextAr)
        data.putString("paymentTextEn", uiConfiguration.paymentTextEn)
        // Only the numeric ids of the layout settings are sent, not the objects themselves.
        data.putInt("verticalUi", uiConfiguration.verticalUi.id)
        data.putInt("horizontalUi", uiConfiguration.horizontalUi.id)
        data.putInt("networkConfiguration", networkConfiguration.id)
        data.putString("posUrl", devApi.posUrl)
        data.putString("transactionUrl", devApi.transactionUrl)

        data.putBoolean("loadingUi", loadingUi)
        data.putInt("requestCommand", requestCommands.id)
        data.putString("paymentPlugin", paymentPlugin)
        // The SDK version travels as a fixed string, not as an Int.
        data.putString("sdkVersion", "107")
        data.putString("proxyMetaData", proxyMetaData)

        // The callback is passed through unchanged; when and with what Bundle it runs is decided
        // by CommunicationActivity.send.
        CommunicationActivity.send(context, data, callback)
    }

    /**
     * Marked suspend but does no suspending work itself; it only packs a Bundle and forwards it
     * with enableUiDismiss fixed to true.
     */
    suspend fun getReconciliationByUuid(
        context: Context,
        sessionUuid: String?,
        reconciliationUuid: String,
        localeLocale: Locale,
        enableReceiptUi: Boolean,
        finishTimeOut: Long,
        callback: suspend (Bundle) -> Unit
    ) {

        val data = Bundle()
        data.putString("reconciliationUuid", reconciliationUuid)
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putLong("finishTimeOut", finishTimeOut)
        // Only the language code is sent, so a Locale with language "ar" and any country gives
        // "ar".
        data.putString("localeLanguage", localeLocale.language)

        send(
            context,
            sessionUuid,
            RequestCommands.GET_RECONCILIATION_BY_UUID,
            data,
            true,
            callback
        )
    }

    suspend fun getReconciliationListPage(
        context: Context,
        sessionUuid: String?,
        page: Int,
        startAt: LocalDateTime?,
        endAt: LocalDateTime?,
        pageSize: Int,
        localeLocale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        // Interprets the local date-time in the device's default zone and converts it to epoch
        // milliseconds. With a UTC default zone, a value one second after the epoch becomes 1000.
        // A null input stays null.
        val startDate = startAt?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        val endDate = endAt?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()

        val data = Bundle()
        data.putInt("page", page)
        data.putInt("pageSize", pageSize)
        // toString on a null Long yields the text "null", so a missing bound is sent as the string
        // "null" rather than an absent key.
        data.putString("startDate", startDate.toString())
        data.putString("endDate", endDate.toString())
        data.putString("localeLanguage", localeLocale.language)

        send(
            context,
            sessionUuid,
            RequestCommands.GET_RECONCILIATION_PAGE,
            data,
            true,
            callback
        )
    }

    suspend fun getTransactionByUuid(
        context: Context,
        sessionUuid: String?,
        transactionUuid: String,
        localeLocale: Locale,
        enableReceiptUi: Boolean,
        finishTimeOut: Long,
        callback: suspend (Bundle) -> Unit
    ) {
        val data = Bundle()
        data.putString("transactionUuid", transactionUuid)
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putLong("finishTimeOut", finishTimeOut)
        data.putString("localeLanguage", localeLocale.language)

        send(
            context,
            sessionUuid,
            RequestCommands.GET_TRANSACTION_BY_UUID,
            data,
            true,
            callback
        )
    }

    suspend fun getTransactionsList(
        context: Context,
        sessionUuid: String?,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        page: Int,
        pageSize: Int,
        localeLocale: Locale,
        customerReferenceNumber: String?,
        callback: suspend (Bundle) -> Unit
    ) {
        // Same zone-to-epoch conversion as in getReconciliationListPage. The local names are
        // swapped relative to the parameters, but startAt comes from startDate and endAt from
        // endDate.
        val startAt = startDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()
        val endAt = endDate?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli()


        val data = Bundle()
        data.putInt("page", page)
        // As with the reconciliation page, a null date becomes the string "null".
        data.putString("startDate", startAt.toString())
        data.putString("endDate", endAt.toString())
        data.putInt("pageSize", pageSize)
        data.putString("localeLanguage", localeLocale.language)
        data.putString("customerReferenceNumber", customerReferenceNumber)

        send(context, sessionUuid, RequestCommands.GET_TRANSACTIONS_LIST, data, true, callback)
    }

    /**
     * Not suspend, unlike the other request methods. It sends CHECK_SESSION with no session UUID
     * and no request-specific keys.
     */
    fun getUserSession(
        context: Context,
        callback: suspend (Bundle) -> Unit
    ) {
        send(context, null, RequestCommands.CHECK_SESSION, enableUiDismiss = true, callback = callback)
    }

    suspend fun login(
        context: Context,
        sessionUuid: String?,
        data: AuthenticationData,
        localeLocale: Locale,
        finishTimeOut: Long,
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        val bundle = Bundle()
        // Each AuthenticationData subtype writes a different key set. Email and Mobile also carry
        // "tid", while UserEnter and DeviceLinking write a flag as the string "true" rather than a
        // Boolean.
        when (data) {
            is AuthenticationData.Jwt -> {
                bundle.putString("jwt", data.jwt)
            }

            is AuthenticationData.Email -> {
                bundle.putString("email", data.email)
                bundle.putString("tid", data.tid)
            }

            is AuthenticationData.Mobile -> {
                bundle.putString("mobile", data.mobile)
                bundle.putString("tid", data.tid)
            }

            is AuthenticationData.UserEnter -> {
                bundle.putString("userEnter", "true")
            }

            is AuthenticationData.DeviceLinking -> {
                bundle.putString("DeviceConnect", "true")
            }
        }

        bundle.putLong("finishTimeOut", finishTimeOut)
        bundle.putString("localeLanguage", localeLocale.language)

        send(context, sessionUuid, RequestCommands.LOGIN, bundle, enableUiDismiss, callback)
    }

    suspend fun logout(
        context: Context,
        sessionUuid: String?,
        enableUiDismiss: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        // Logout has no keys of its own, so only the common keys from send are sent.
        send(context, sessionUuid, RequestCommands.LOGOUT, enableUiDismiss = enableUiDismiss, callback = callback)
    }

    suspend fun payment(
        context: Context,
        sessionUuid: String?,
        uuid: UUID?,
        paymentType: String,
        amount: Long,
        localeLocale: Locale,
        transactionUuid: String?,
        customerReferenceNumber: String?,
        enableReceiptUi: Boolean,
        enableReversal: Boolean,
        enableEditableRefundAmountUi: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        adminPin: String?,
        callback: suspend (Bundle) -> Unit
    ) {

        val data = Bundle()
        data.putString("paymentType", paymentType)
        // A null uuid gives a null "localTransactionId" entry.
        data.putString("localTransactionId", uuid?.toString())
        data.putLong("amount", amount)
        data.putString("transactionUuid", transactionUuid)

        data.putLong("finishTimeOut", finishTimeOut)

        data.putString("customerReferenceNumber", customerReferenceNumber)
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putBoolean("enableReversal", enableReversal)
        data.putBoolean(
            "enableEditableRefundAmountUi",
            enableEditableRefundAmountUi
        )
        data.putString("localeLanguage", localeLocale.language)
        // adminPin may be null and is then stored as a null value.
        data.putString("adminPin", adminPin)


        send(context, sessionUuid, RequestCommands.PAYMENT, data, enableUiDismiss, callback)
    }

    suspend fun reconcile(
        context: Context,
        uuid: UUID?,
        sessionUuid: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        adminPin: String?,
        finishTimeOut: Long,
        localeLocale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {

        val data = Bundle()
        // The reconcile UUID is sent as text, or as a null entry when uuid is null.
        data.putString("reconcileUuid", uuid?.toString())
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putString("adminPin", adminPin)
        data.putString("localeLanguage", localeLocale.language)
        data.putLong("finishTimeOut", finishTimeOut)

        send(context, sessionUuid, RequestCommands.RECONCILE, data, enableUiDismiss, callback)
    }

    /**
     * Bypasses CommunicationActivity and binds directly to the plugin's service. It sends one
     * message and reports the reply through the listener. The connection is unbound when a reply
     * arrives or the service disconnects.
     */
    @SuppressLint("HandlerLeak")
    fun requestCancel(
        cancelWithReverse: Boolean,
        context: Context,
        pluginPackageName: String,
        listener: CancelListener
    ) {
        // Unbound once the plugin replies or the connection is lost.
        lateinit var connection: ServiceConnection
        // Bound to the main Looper, so the listener callbacks run on the main thread no matter
        // which thread sent the reply.
        val incomingHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msgFromPaymentPlugin: Message) {
                super.handleMessage(msgFromPaymentPlugin)

                // Bundle.getBoolean returns false for an absent key, so a reply lacking a status
                // is reported as false.
                val bundle: Bundle = msgFromPaymentPlugin.data
                val cancelWithReverseStatus = bundle.getBoolean("cancelWithReverseStatus")
                val cancelStatus = bundle.getBoolean("cancelStatus")

                // Both listener callbacks fire on every reply, in this order, whichever kind of
                // cancel was requested, and then the connection is unbound.
                listener.onCancel(cancelStatus)
                listener.onCancelWithReverse(cancelWithReverseStatus)
                // connection is a lateinit local that is assigned before bindService is called, so
                // it is initialized by the time any reply arrives.
                context.applicationContext.unbindService(connection)
            }
        }
        connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                val messageToPaymentPlugin = Messenger(incomingHandler)
                // what is 0 and obj holds the reply Messenger, in addition to replyTo.
                val msg = Message.obtain(null, 0, messageToPaymentPlugin)

                val b = Bundle()
                // Exactly one of the two flags is true, depending on cancelWithReverse.
                b.putBoolean("cancelTransaction", !cancelWithReverse)
                b.putBoolean("cancelTransactionWithReverse", cancelWithReverse)

                msg.data = b
                // replyTo is how the plugin routes its answer back to incomingHandler.
                msg.replyTo = messageToPaymentPlugin

                val messengerToPaymentPlugin = Messenger(service)
                messengerToPaymentPlugin.send(msg)//send message to PaymentPlugin
            }

            override fun onServiceDisconnected(className: ComponentName) {
                // A lost connection is reported as GeneralFailure, and onCancel is not called in
                // this path.
                listener.onCancelFailure(CancelFailure.GeneralFailure.INSTANCE)
                context.applicationContext.unbindService(this)
            }
        }
        // The action string alone is implicit, and setPackage pins it to the plugin package, which
        // Android requires for binding to a service.
        val intent = Intent("pluginService")
        intent.setPackage(pluginPackageName)
        // BIND_AUTO_CREATE starts the plugin service if it is not already running.
        context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)

    }

    suspend fun reversal(
        context: Context,
        sessionUuid: String?,
        transactionUuid: String?,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        finishTimeOut: Long,
        localeLocale: Locale,
        callback: suspend (Bundle) -> Unit
    ) {
        val data = Bundle()
        data.putString("transactionUuid", transactionUuid)
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putString("localeLanguage", localeLocale.language)
        data.putLong("finishTimeOut", finishTimeOut)
        // Uses the REVERSE command with the transaction UUID, which may be null.
        send(context, sessionUuid, RequestCommands.REVERSE, data, enableUiDismiss, callback)
    }

    /**
     * Unlike the other transaction requests, this one sends no localeLanguage key.
     */
    suspend fun session(
        context: Context,
        sessionUuid: String?,
        transactionUuid: String?,
        sessionId: String?,
        finishTimeOut: Long,
        enableReceiptUi: Boolean,
        enableUiDismiss: Boolean,
        enableReversal: Boolean,
        callback: suspend (Bundle) -> Unit
    ) {
        val data = Bundle()
        data.putString("transactionUuid", transactionUuid)
        data.putString("sessionId", sessionId)
        data.putLong("finishTimeOut", finishTimeOut)
        data.putBoolean("enableReceiptUi", enableReceiptUi)
        data.putBoolean("enableReversal", enableReversal)
        send(context, sessionUuid, RequestCommands.SESSION, data, enableUiDismiss, callback)
    }

    /**
     * Must be called before any request method, since send reads every value set here. Calling it
     * again replaces all five values for later requests.
     */
    fun setConfigurationValue(
        setPaymentPlugin: String,
        loadingUi: Boolean,
        setUIConfiguration: UIConfiguration,
        setNetworkConfiguration: NetworkConfiguration,
        setDevApi: DevApi
    ) {
        this.paymentPlugin = setPaymentPlugin
        this.loadingUi = loadingUi
        this.uiConfiguration = setUIConfiguration
        this.networkConfiguration = setNetworkConfiguration
        this.devApi = setDevApi
    }

    /**
     * Passing null clears the value, so later requests send a null "proxyMetaData".
     */
    fun setProxyMetaData(proxyMetaData: String?) {
        this.proxyMetaData = proxyMetaData
    }
}
