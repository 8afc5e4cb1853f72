// Stand-in for the WeldaRia payment-plugin app (a separate app, not to be had here): the card
// reader and acquirer that answers the SDK's "weldaria.payment.plugin.v1" requests, and its bound
// "pluginService" that takes cancel requests. It answers from the request's own extras and from what
// it has processed; a payment is declined unless a test's own call sets approvePayments, and a login
// succeeds unless a test sets loginSucceeds to false.
package io.weldaria.paymentplugin

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import io.weldaria.sdk.data.models.LabelField
import io.weldaria.sdk.data.models.LocalizationField
import io.weldaria.sdk.data.models.Merchant
import io.weldaria.sdk.data.models.ReconciliationItem
import io.weldaria.sdk.data.models.ReconciliationLabelField
import io.weldaria.sdk.data.models.ReconciliationList
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.ReconciliationSchemes
import io.weldaria.sdk.data.models.ReconciliationSchemesDetails
import io.weldaria.sdk.data.models.Session
import io.weldaria.sdk.data.models.TransactionBanner
import io.weldaria.sdk.data.models.TransactionBannerList
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.utils.enums.TransactionType
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PaymentPluginStandIn {
    const val ACTION = "weldaria.payment.plugin.v1"

    /** Set by a test's own call only: payments are declined until then. */
    @JvmStatic var approvePayments = false
    @JvmStatic var loginSucceeds = true
    /** When set, every request is answered with these health-check codes instead. */
    @JvmStatic var healthCheckErrors: IntArray? = null

    private var loginSession: String? = null
    private val receipts = mutableListOf<TransactionReceipt>()
    private val reconciliations = mutableListOf<ReconciliationReceipt>()
    /** How many receipts the previous reconciliation closed; the next one covers those after them. */
    private var reconciledCount = 0
    private val merchant = Merchant("M-1001", LocalizationField("متجر التجربة", "Test Store"),
        LocalizationField("الرياض", "Riyadh"), "5411")
    private const val TID = "T-0001"

    @JvmStatic
    fun reset() {
        approvePayments = false
        loginSucceeds = true
        healthCheckErrors = null
        loginSession = null
        receipts.clear()
        reconciliations.clear()
        reconciledCount = 0
    }

    /** The plugin's answer (its result extras) to one request intent. */
    @JvmStatic
    fun answer(request: Intent): Intent {
        val extras = request.extras ?: Bundle()
        val out = Bundle()
        val command = extras.getInt("requestCommand")
        healthCheckErrors?.let {
            out.putIntArray("healthCheckErrors", it)
            return Intent().putExtras(out)
        }
        if (command == LOGIN) {
            if (loginSucceeds) {
                loginSession = UUID.randomUUID().toString()
                out.putBoolean("isLoginSucceed", true)
                out.putString("loginSessionUuid", loginSession)
            } else {
                out.putString("serverMessage", "Login refused")
            }
        } else if (command == CHECK_SESSION) {
            if (loginSession != null) {
                out.putString("tid", TID)
                out.putString("userName", "cashier")
                out.putString("merchantEn", merchant.name.english)
                out.putString("merchantAr", merchant.name.arabic)
            }
        } else if (loginSession == null || extras.getString("loginSessionUuid") != loginSession) {
            if (command == LOGOUT) out.putBoolean("notLoggedIn", true) else out.putBoolean("notAuth", true)
        } else {
            when (command) {
                LOGOUT -> {
                    loginSession = null
                    out.putBoolean("isLoggedOutSucceed", true)
                }
                PAYMENT -> pay(extras, out)
                REVERSE -> {
                    val index = receipts.indexOfFirst { it.uuid == extras.getString("transactionUuid") }
                    if (index < 0) {
                        out.putString("serverMessage", "Transaction not found")
                    } else {
                        receipts[index] = receipts[index].copy(status_message = LocalizationField("معكوسة", "REVERSED"))
                        out.putBoolean("isSucceed", true)
                        out.putString("receiptJson", encode(listOf(receipts[index])))
                    }
                }
                RECONCILE -> {
                    val receipt = reconcile(extras.getString("reconcileUuid") ?: UUID.randomUUID().toString())
                    reconciliations += receipt
                    out.putBoolean("isSucceed", true)
                    out.putString("receiptJson", encode(receipt))
                }
                SESSION -> {
                    val now = LocalDateTime.now().toString()
                    val last = receipts.lastOrNull()
                    val session = Session(extras.getString("sessionId") ?: "", "closed", "payment", TID,
                        last?.amount?.value ?: "0.00", now, null, now, now, null)
                    out.putString("status", "closed")
                    out.putString("receiptJson", encode(session))
                }
                GET_TRANSACTIONS_LIST -> {
                    val reference = extras.getString("customerReferenceNumber")
                    val from = bound(extras.getString("startDate"))?.withNano(0)
                    val to = bound(extras.getString("endDate"))
                    val banners = receipts.filter {
                        val start = LocalDateTime.parse("${it.start_date}T${it.start_time}")
                        (reference.isNullOrBlank() || it.customer_reference_number == reference) &&
                            (from == null || !start.isBefore(from)) && (to == null || !start.isAfter(to))
                    }.map {
                        TransactionBanner(it.uuid, it.card_scheme.english, it.pan, it.amount.value, it.currency,
                            if (it.payment_type.english == "REFUND") TransactionType.REFUND else TransactionType.PURCHASE,
                            it.is_approved, it.status_message.english == "REVERSED", it.start_date, it.start_time,
                            it.customer_reference_number)
                    }
                    out.putBoolean("isSucceed", true)
                    out.putString("transactionPageResultJson", encode(TransactionBannerList(banners.size,
                        page(banners, extras.getInt("page"), extras.getInt("pageSize")))))
                }
                GET_TRANSACTION_BY_UUID -> {
                    val found = receipts.filter { it.uuid == extras.getString("transactionUuid") }
                    out.putBoolean("isSucceed", true)
                    out.putString("receiptJson", encode(found))
                }
                GET_RECONCILIATION_PAGE -> {
                    val items = reconciliations.map { ReconciliationItem(it.uuid, it.date, it.time) }
                    out.putBoolean("isSucceed", true)
                    out.putString("reconciliationPageResultJson", encode(ReconciliationList(items.size,
                        page(items, extras.getInt("page"), extras.getInt("pageSize")))))
                }
                GET_RECONCILIATION_BY_UUID -> {
                    val found = reconciliations.firstOrNull { it.uuid == extras.getString("reconciliationUuid") }
                    if (found == null) out.putString("serverMessage", "Reconciliation not found")
                    else {
                        out.putBoolean("isSucceed", true)
                        out.putString("receiptJson", encode(found))
                    }
                }
            }
        }
        return Intent().putExtras(out)
    }

    /** The bound "pluginService": answers a cancel message with the mode that it asked for. */
    @JvmStatic
    fun cancelService(): IBinder = Messenger(Handler(Looper.getMainLooper()) { message ->
        val reply = Message.obtain()
        reply.data = Bundle().apply {
            putBoolean("cancelStatus", message.data.getBoolean("cancelTransaction"))
            putBoolean("cancelWithReverseStatus", message.data.getBoolean("cancelTransactionWithReverse"))
        }
        message.replyTo.send(reply)
        true
    }).binder

    private fun pay(extras: Bundle, out: Bundle) {
        val refund = extras.getString("paymentType") == "refund"
        if (refund && receipts.none { it.uuid == extras.getString("transactionUuid") }) {
            out.putString("serverMessage", "Original transaction not found")
            return
        }
        val now = LocalDateTime.now()
        val amount = amountText(extras.getLong("amount"))
        val approved = approvePayments
        // Every receipt here has the same mada scheme, masked PAN and expiry, because no card is
        // read; a real card reader reports the card that was presented.
        val receipt = TransactionReceipt(
            uuid = UUID.randomUUID().toString(),
            merchant = merchant,
            tid = TID,
            bank_id = "BANK-01",
            start_date = now.toLocalDate().toString(),
            start_time = now.toLocalTime().withNano(0).toString(),
            end_date = now.toLocalDate().toString(),
            end_time = now.toLocalTime().withNano(0).toString(),
            system_trace_audit_number = String.format("%06d", receipts.size + 1),
            retrieval_reference_number = extras.getString("localTransactionId") ?: "",
            pos_software_version_number = extras.getString("sdkVersion") ?: "",
            card_scheme = LocalizationField("مدى", "mada"),
            pan = "4847 83** **** 4411",
            card_expire_date = "12/30",
            payment_type = if (refund) LocalizationField("استرداد", "REFUND") else LocalizationField("شراء", "PURCHASE"),
            amount = LabelField(LocalizationField("المبلغ", "AMOUNT"), amount),
            currency = LocalizationField("ريال", "SAR"),
            is_approved = approved,
            status_message = if (approved) LocalizationField("مقبولة", "APPROVED") else LocalizationField("مرفوضة", "DECLINED"),
            approval_code = if (approved) LabelField(LocalizationField("رمز الموافقة", "APPROVAL CODE"), String.format("%06d", receipts.size + 1)) else null,
            verification_method = LocalizationField("لا يلزم التحقق", "NO VERIFICATION REQUIRED"),
            customer_reference_number = extras.getString("customerReferenceNumber"),
        )
        receipts += receipt
        out.putBoolean("isSucceed", approved)
        out.putBoolean("isNewTransaction", true)
        out.putString("receiptJson", encode(listOf(receipt)))
    }

    private fun reconcile(uuid: String): ReconciliationReceipt {
        val now = LocalDateTime.now()
        val period = receipts.drop(reconciledCount).filter { it.is_approved && it.status_message.english != "REVERSED" }
        reconciledCount = receipts.size
        val schemes = period.groupBy { it.card_scheme.english }.map { (scheme, list) ->
            val (credits, debits) = list.partition { it.payment_type.english == "REFUND" }
            fun line(label: LocalizationField, items: List<TransactionReceipt>) = ReconciliationLabelField(label,
                amountText(items.sumOf { it.amount.value.replace(".", "").toLong() }), items.size)
            val details = ReconciliationSchemesDetails(line(LocalizationField("مدين", "DEBIT"), debits),
                line(LocalizationField("دائن", "CREDIT"), credits), line(LocalizationField("المجموع", "TOTAL"), list))
            ReconciliationSchemes(LabelField(list.first().card_scheme, scheme), details, details)
        }
        return ReconciliationReceipt(uuid, now.toLocalDate().toString(), now.toLocalTime().withNano(0).toString(),
            merchant, TID, String.format("%06d", reconciliations.size + 1), "107", schemes)
    }

    /** An amount in halalas as the receipts write it: 1250 is "12.50". */
    private fun amountText(halalas: Long): String = String.format("%d.%02d", halalas / 100, halalas % 100)

    /** A date bound as ServiceCommunication sends it: epoch milliseconds, or "null" text when absent. */
    private fun bound(millis: String?): LocalDateTime? = millis?.toLongOrNull()?.let {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
    }

    private fun <T> page(items: List<T>, page: Int, pageSize: Int): List<T> =
        items.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize)

    private inline fun <reified T> encode(value: T): String =
        URLEncoder.encode(Json.encodeToString(value), "UTF-8")

    private const val LOGIN = 1
    private const val LOGOUT = 2
    private const val PAYMENT = 3
    private const val REVERSE = 4
    private const val RECONCILE = 5
    private const val SESSION = 6
    private const val CHECK_SESSION = 7
    private const val GET_TRANSACTIONS_LIST = 8
    private const val GET_TRANSACTION_BY_UUID = 9
    private const val GET_RECONCILIATION_PAGE = 10
    private const val GET_RECONCILIATION_BY_UUID = 11
}
