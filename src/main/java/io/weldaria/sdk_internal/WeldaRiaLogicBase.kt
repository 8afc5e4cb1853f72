/*
 * Connects an app to a separate payment plugin app, sending each operation through
 * ServiceCommunication and reporting results to the caller's listener. Each gated operation checks
 * the same things in order: the Android version, then whether the plugin package is installed and
 * no update is flagged. If both pass, the request runs on the IO dispatcher with a response
 * handler. That handler can call an onNotAuthenticated callback, which logs in and retries, or an
 * onInstallRequired callback, which installs first; both run on Main. The shared state is the
 * login session UUID, kept in SharedPreferences and in memory, plus update flags set through
 * public setters. Subclasses supply install().
 */
package io.weldaria.sdk_internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import androidx.work.WorkManager
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.DeviceCompatibility
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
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
import io.weldaria.sdk_internal.data.DataEnvironments
import io.weldaria.sdk_internal.hiddenApp.ServiceCommunication
import io.weldaria.sdk_internal.utils.shareUrl.startShareUrlService
import io.weldaria.sdk_internal.utils.shareUrl.stopShareUrlService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Locale
import java.util.UUID

/**
 * Of the constructor parameters, only context, authenticationData and locale are kept as
 * properties. dataEnvironment is used once, to resolve the plugin package. uiConfiguration,
 * loadingUi, networkConfiguration and devApi are used once, passed to ServiceCommunication in
 * init.
 */
abstract class WeldaRiaLogicBase(private val context: Context,
                                private val authenticationData: AuthenticationData,
                                private val locale: Locale,
                                dataEnvironment: DataEnvironments,
                                uiConfiguration: UIConfiguration,
                                loadingUi: Boolean,
                                networkConfiguration: NetworkConfiguration,
                                devApi: DevApi) {

    /**
     * Only stored and exposed through isForceUpdate() and setForceUpdate(); nothing in this class
     * branches on it.
     */
    private var isForceUpdate = false

    /**
     * When true, every gated operation and setup() take the install path, even if the plugin
     * package is present.
     */
    private var isUpdateNeeded: Boolean = false

    /**
     * Resolved once, at construction, and fixed for the life of the object. It must stay declared
     * above init, because property initializers and init blocks run in source order, and init
     * reads it when configuring ServiceCommunication.
     */
    private val paymentPlugin : String = backwardSupportPluginPackageName(dataEnvironment)

    /**
     * Has no initializer; init assigns it. It is null when nothing was ever stored. It becomes an
     * empty string after a successful logout, because updateLoginSession("") stores the empty
     * string instead of removing the key.
     */
    private var loginSession: String?

    init {
        // Cancel and prune any scheduled work
        CoroutineScope(Dispatchers.IO).launch {
            // The launch is asynchronous, so this may still be running after the constructor
            // returns. Any Throwable is swallowed, so a WorkManager failure never breaks
            // construction. Pruning after cancelling lets the just-cancelled entries be removed as
            // finished work.
            try {
                WorkManager.getInstance(context).cancelAllWork()
                WorkManager.getInstance(context).pruneWork()
            } catch (ignored: Throwable) {
            }
        }

        // Reading sharedPreferences here works although it is declared further down, because it is
        // a getter with no backing field, so no initialization order applies.
        fun retrieveLastLoginSession(): String? {
            return sharedPreferences.getString(LOGIN_SESSION_UUID, null)
        }

        loginSession = retrieveLastLoginSession()
        // Runs on every construction and receives the already-resolved plugin package, so the
        // fallback choice from backwardSupportPluginPackageName is what ServiceCommunication is
        // configured with.
        ServiceCommunication.setConfigurationValue(paymentPlugin, loadingUi,uiConfiguration, networkConfiguration, devApi)
    }
    

    /**
     * PRODUCTION and STAGING fall back to "io.weldaria.softpos" when the environment's plugin is
     * not installed. The fallback itself is not checked here; isPackageExist decides later.
     * SANDBOX and TESTING always use their own package name.
     */
    private fun backwardSupportPluginPackageName(environments: DataEnvironments): String {
        // For example, PRODUCTION on a device where the environment's plugin is absent resolves to
        // "io.weldaria.softpos". The same environment on a device where the plugin is installed
        // resolves to environments.pluginPackageName.
        return when (environments) {
            DataEnvironments.PRODUCTION, DataEnvironments.STAGING -> {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; the
                    // flags value 0 asks for no extra details, so only presence matters.
                    context.packageManager.getPackageInfo(environments.pluginPackageName, 0)
                    environments.pluginPackageName
                } catch (e: PackageManager.NameNotFoundException) {
                    "io.weldaria.softpos"
                }
            }

            DataEnvironments.SANDBOX, DataEnvironments.TESTING -> {
                environments.pluginPackageName
            }
        }
    }


    /**
     * Does not check the SDK level or plugin presence itself; callers decide when it is reached.
     * finishTimeOut defaults to 30. On success, the session UUID returned by the plugin is saved
     * before the caller's onSuccess runs.
     */
    internal suspend fun login(
            finishTimeOut: Long = 30,
            enableUiDismiss: Boolean, onSuccess: suspend () -> Unit,
            onInvalidStatus: suspend (List<StatusCheckError>) -> Unit, onError: suspend (String) -> Unit

    ) {

        // Saving before onSuccess means any call made from inside onSuccess already sends the new
        // session instead of the old one.
        val onSuccessLoginReturnUuid: suspend (String) -> Unit = { loginSessionUUId ->
            updateLoginSession(loginSessionUUId)
            onSuccess()
        }
        // Builds a LoginPluginUpdateRequired with the same arguments and invokes it on Main. It
        // receives the caller's onSuccess rather than the UUID-saving wrapper above.
        val onPluginUpdateRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                LoginPluginUpdateRequired(
                        this@WeldaRiaLogicBase,
                        finishTimeOut,
                        enableUiDismiss,
                        onSuccess,
                        onInvalidStatus,
                        onError
                )()
            }
        }

        // with(context) makes the Context the receiver passed as the first argument. loginSession
        // is read at call time, so it may be null or empty, as described on the field.
        with(context) {
            ServiceCommunication.login(
                    this,
                    loginSession,
                    authenticationData,
                    locale,
                    finishTimeOut,
                    enableUiDismiss,
                    LoginResponseHandler(
                            onSuccessLoginReturnUuid,
                            onInvalidStatus,
                            onError,
                            onPluginUpdateRequired
                    )
            )
        }
    }

    /**
     * Unlike the other operations, this one does not use the early-return style; the SDK check is
     * the first branch of the when.
     */
    suspend fun logout(
            enableUiDismiss: Boolean,
            listener: LogoutListener
    ) {

        // Clears the session by writing an empty string, so later requests send "" and the next
        // instance reads "" rather than null.
        val onSuccess: () -> Unit = {
            updateLoginSession("")
        }
        // Reached when the plugin is missing or an update is flagged; LogoutInstallRequired gets
        // this instance so it can continue after installing.
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                LogoutInstallRequired(
                        this@WeldaRiaLogicBase,
                        enableUiDismiss,
                        listener
                )()
            }
        }

        when {
            // Branch order matters: an unsupported SDK is reported before plugin presence is even
            // checked.
            !isSupportedSdk() -> logoutOnUnsupportedVersion(listener)
            isPackageExist() && !isUpdateNeeded -> {
                // Plugin IPC runs off the main thread; the response handler is given both the
                // session-clearing callback and the caller's listener.
                withContext(Dispatchers.IO) {
                    ServiceCommunication.logout(
                            context,
                            loginSession,
                            enableUiDismiss,
                            LogoutResponseHandler(onSuccess, listener)
                    )
                }
            }
            else -> onInstallRequired()
        }

    }


    // Listed device models count as NFC capable without checking the adapter
    private fun nfcSupported(): Boolean = when (Build.MODEL) {
        "S30", "N910 Pro", "F600", "P12", "p12", "e11", "e5", "e7", "Nano 6", "X800",
        "P5", "P8", "F20", "F300", "UN20" -> true
        "rk3399-Android10" -> true
        else -> {
            // Returns null only when the device has no NFC hardware; an adapter that exists but is
            // switched off still counts as supported.
            NfcAdapter.getDefaultAdapter(context) != null
        }
    }

    /**
     * commit() writes synchronously, unlike apply(), so the value is on disk before the in-memory
     * field changes. An instance constructed right afterwards reads the new UUID in its init.
     */
    @SuppressLint("ApplySharedPref")
    private fun updateLoginSession(loginSession: String) {
        sharedPreferences
                .edit()
                .putString(LOGIN_SESSION_UUID, loginSession)
                .commit()
        this.loginSession = loginSession
    }


    /**
     * Needs no plugin. An empty list means the device is compatible, and both problems can be
     * reported together. For example, an API 24 device without NFC yields
     * [UNSUPPORTED_ANDROID_SDK, UNSUPPORTED_NFC]. Main.immediate delivers the list without a
     * re-dispatch when the caller is already on the main thread.
     */
    suspend fun deviceCompatibility(listener: CompatibilityListener) {
        val deviceCompatibilities: ArrayList<DeviceCompatibility> = ArrayList()
        if (!isSupportedSdk()) {
            deviceCompatibilities.add(DeviceCompatibility.UNSUPPORTED_ANDROID_SDK)
        }
        if (!nfcSupported()) {
            deviceCompatibilities.add(DeviceCompatibility.UNSUPPORTED_NFC)
        }
        withContext(Dispatchers.Main.immediate) {
            notifyDeviceCompatibility(
                    deviceCompatibilities,
                    listener
            )
        }
    }


    /**
     * Follows the pattern shared by the gated operations. onInstallRequired is built before the
     * gate because it serves two paths: the else branch, and the response bundle when the plugin
     * reports that installation is needed. onNotAuthenticated exists only on the installed path,
     * since only a reachable plugin can answer "not authenticated".
     */
    suspend fun getReconciliationByUuid(
            reconciliationUuid: String,
            enableReceiptUi: Boolean,
            finishTimeOut: Long,
            listener: GetReconcileListener
    ) {

        // The early return works because reportUnsupportedVersion returns Unit, matching this
        // function's return type.
        if (!isSupportedSdk()) return reportUnsupportedVersion(listener)
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconcileAfterInstall(
                        reconciliationUuid,
                        enableReceiptUi,
                        finishTimeOut,
                        listener
                )
            }
        }
        // For example, if isUpdateNeeded is true, the request is never sent; the install path runs
        // even though the package exists.
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    reconcileAfterLogin(
                            reconciliationUuid,
                            enableReceiptUi,
                            finishTimeOut,
                            listener
                    )
                }
            }
            // The bundle handler decides between the listener's result, the login-retry path and
            // the install path.
            withContext(Dispatchers.IO) {
                ServiceCommunication.getReconciliationByUuid(
                        context,
                        loginSession,
                        reconciliationUuid,
                        locale,
                        enableReceiptUi,
                        finishTimeOut,
                        { handleReconcileBundle(it, listener, onNotAuthenticated, onInstallRequired) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * The dates are nullable and passed through unchanged; how a null bound is treated is decided
     * by ServiceCommunication.
     */
    suspend fun getReconciliationListPage(
            page: Int,
            pageSize: Int,
            startDate: LocalDateTime?,
            endDate: LocalDateTime?,
            listener: GetReconciliationPageListener
    ) {

        if (!isSupportedSdk()) return reconciliationListPageUnsupportedVersion(listener)
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconciliationListPageOnInstallRequired(
                        this@WeldaRiaLogicBase,
                        page,
                        pageSize,
                        startDate,
                        endDate,
                        listener
                )
            }
        }

        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    reconciliationListPageOnNotAuthenticated(
                            this@WeldaRiaLogicBase,
                            page,
                            pageSize,
                            startDate,
                            endDate,
                            listener
                    )
                }
            }
            withContext(Dispatchers.IO) {
                // The argument order here (page, startDate, endDate, pageSize) differs from this
                // method's parameter order. It must follow ServiceCommunication's signature,
                // because the page numbers and dates are positional.
                ServiceCommunication.getReconciliationListPage(
                        context,
                        loginSession,
                        page,
                        startDate,
                        endDate,
                        pageSize,
                        locale,
                        { handleReconciliationListPageBundle(listener, it, onNotAuthenticated, onInstallRequired) }
                )
            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * Has the same gate and callbacks as getReconciliationByUuid, applied to a single transaction.
     */
    suspend fun getTransactionByUuid(
            transactionUuid: String,
            enableReceiptUi: Boolean,
            finishTimeOut: Long,
            listener: GetTransactionListener
    ) {

        if (!isSupportedSdk()) return getTransactionByUuidUnsupportedVersion(
                listener
        )
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // The first this is the CoroutineScope from withContext, on Main; the second is
                // this object, so the handler can retry through it.
                getTransactionByUuidInstallRequired(this, this@WeldaRiaLogicBase, finishTimeOut, enableReceiptUi, transactionUuid, listener)
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    getTransactionByUuidNotAuthenticated(this, this@WeldaRiaLogicBase, finishTimeOut, enableReceiptUi, transactionUuid, listener)
                }
            }
            withContext(Dispatchers.IO) {
                ServiceCommunication.getTransactionByUuid(
                        context,
                        loginSession,
                        transactionUuid,
                        locale,
                        enableReceiptUi,
                        finishTimeOut,
                        { getTransactionByUuidBundle(listener, it, onNotAuthenticated, onInstallRequired) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * customerReferenceNumber is optional and forwarded as given; the retry handlers receive every
     * parameter so they can repeat the identical query.
     */
    suspend fun getTransactionsList(
            page: Int,
            pageSize: Int,
            startDate: LocalDateTime?,
            endDate: LocalDateTime?,
            customerReferenceNumber: String?,
            listener: GetTransactionPageListener
    ) {

        // The handler objects here are constructed and then invoked, rather than being plain
        // functions as in the reconciliation methods.
        if (!isSupportedSdk()) return TransactionsListUnsupportedVersion(listener)()
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                // The install handler is invoked with the Main coroutine scope as its argument.
                TransactionsListInstallRequired(
                        this@WeldaRiaLogicBase,
                        page,
                        pageSize,
                        startDate,
                        endDate,
                        customerReferenceNumber,
                        listener
                )(this)
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    TransactionsListNotAuthenticated(
                            this@WeldaRiaLogicBase,
                            page,
                            pageSize,
                            startDate,
                            endDate,
                            customerReferenceNumber,
                            listener
                    )(this)
                }
            }
            withContext(Dispatchers.IO) {
                // The dates come before the page numbers here, and customerReferenceNumber comes
                // after locale. This ordering differs from getReconciliationListPage, so check
                // each call against its own signature.
                ServiceCommunication.getTransactionsList(
                        context,
                        loginSession,
                        startDate,
                        endDate,
                        page,
                        pageSize,
                        locale,
                        customerReferenceNumber,
                        TransactionsListPageCallback(
                                listener,
                                onNotAuthenticated,
                                onInstallRequired
                        )
                )
            }
        } else {
            onInstallRequired()
        }
    }

    /**
     * Sends no login session and builds no onNotAuthenticated path; the session state comes back
     * through UserSessionCheckCallback only.
     */
    suspend fun getUserSession(listener: CheckSessionListener) {
        if (!isSupportedSdk()) return GetUserSessionUnsupportedVersion(listener)()
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                GetUserSessionOnInstallRequired(this@WeldaRiaLogicBase, listener)()
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            withContext(Dispatchers.IO) {
                ServiceCommunication.getUserSession(
                        context,
                        UserSessionCheckCallback(listener)
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * sessionId may be null and is forwarded as given.
     */
    suspend fun paymentSession(
            sessionId: String?,
            finishTimeOut: Long,
            enableReceiptUi: Boolean,
            enableReversal: Boolean,
            enableUiDismiss: Boolean,
            listener: SessionListener
    ) {

        if (!isSupportedSdk()) return paymentSessionUnsupportedVersion(
                listener
        )
        // Unlike the other operations, this callback does not switch to Main; it runs on whichever
        // dispatcher invokes it.
        val onInstallRequired: suspend () -> Unit = {
            paymentSessionInstallRequired(
                    listener
            )
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    paymentSessionNotAuthenticated(sessionId, finishTimeOut, enableReceiptUi, enableReversal, enableUiDismiss, listener)
                }
            }
            withContext(Dispatchers.IO) {
                // The third argument is always null for this call; the loginSession and sessionId
                // positions must keep this order.
                ServiceCommunication.session(
                        context,
                        loginSession,
                        null,
                        sessionId,
                        finishTimeOut,
                        enableReceiptUi,
                        enableUiDismiss,
                        enableReversal,
                        { handlePaymentSessionResponse(it, onNotAuthenticated, onInstallRequired, listener) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * transactionId may be null and is forwarded to the plugin unchanged; amount is a Long passed
     * as given.
     */
    suspend fun purchase(
            transactionId: UUID?,
            amount: Long,
            customerReferenceNumber: String?,
            enableReceiptUi: Boolean,
            enableReversal: Boolean,
            enableUiDismiss: Boolean,
            finishTimeOut: Long,
            listener: PurchaseListener
    ) {

        if (!isSupportedSdk()) return purchaseOnUnsupportedVersion(
                listener
        )
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                purchaseAfterInstall(transactionId, amount, customerReferenceNumber, enableReversal, enableReceiptUi, enableUiDismiss, finishTimeOut, listener)
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    purchaseOnNotAuthenticated(
                            enableUiDismiss,
                            transactionId,
                            amount,
                            customerReferenceNumber,
                            enableReceiptUi,
                            enableReversal,
                            finishTimeOut,
                            listener
                    )
                }
            }
            withContext(Dispatchers.IO) {
                // Shares ServiceCommunication.payment with refund. Compared with refund,
                // "purchase" passes null where refund passes transactionUuid and adminPin, and
                // false where refund passes enableEditableRefundAmountUi.
                ServiceCommunication.payment(
                        context,
                        loginSession,
                        transactionId,
                        "purchase",
                        amount,
                        locale,
                        null,
                        customerReferenceNumber,
                        enableReceiptUi,
                        enableReversal,
                        false,
                        enableUiDismiss,
                        finishTimeOut,
                        null,
                        { purchaseResponse(it, onNotAuthenticated, onInstallRequired, listener) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * adminPin may be null and is forwarded unchanged, here and to both retry handlers.
     */
    suspend fun reconcile(
            reconcileId: UUID,
            enableReceiptUi: Boolean,
            enableUiDismiss: Boolean,
            adminPin: String?,
            finishTimeOut: Long,
            listener: ReconcileListener
    ) {

        if (!isSupportedSdk()) return reconcileOnUnsupportedVersion(
                listener
        )
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reconcileOnInstallRequired(
                        this@WeldaRiaLogicBase,
                        reconcileId,
                        enableReceiptUi,
                        enableUiDismiss,
                        adminPin,
                        finishTimeOut,
                        listener
                )
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    reconcileOnNotAuthenticated(
                            this@WeldaRiaLogicBase,
                            enableUiDismiss,
                            reconcileId,
                            enableReceiptUi,
                            adminPin,
                            finishTimeOut,
                            listener
                    )
                }
            }
            withContext(Dispatchers.IO) {
                // reconcileId comes before loginSession in this call, unlike the other requests,
                // where the session follows the context.
                ServiceCommunication.reconcile(
                        context,
                        reconcileId,
                        loginSession,
                        enableReceiptUi,
                        enableUiDismiss,
                        adminPin,
                        finishTimeOut,
                        locale,
                        { reconcileResponse(it, onNotAuthenticated, onInstallRequired, listener) }
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * Uses the same payment request as purchase, with the extra refund-only fields: the original
     * transactionUuid, the editable-amount flag and adminPin.
     */
    suspend fun refund(
            transactionId: UUID?,
            amount: Long,
            transactionUuid: String?,
            customerReferenceNumber: String?,
            enableReceiptUi: Boolean,
            enableUiDismiss: Boolean,
            enableEditableRefundAmountUi: Boolean,
            enableReversal: Boolean,
            finishTimeOut: Long,
            adminPin: String?,
            listener: RefundListener
    ) {

        if (!isSupportedSdk()) return RefundUnsupportedVersionHandler(
                listener
        )()
        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                RefundInstallRequiredHandler(
                        this@WeldaRiaLogicBase,
                        transactionId,
                        amount,
                        transactionUuid,
                        customerReferenceNumber,
                        enableReceiptUi,
                        enableUiDismiss,
                        enableEditableRefundAmountUi,
                        enableReversal,
                        finishTimeOut,
                        adminPin,
                        listener
                )(this)
            }
        }
        if (isPackageExist() && !isUpdateNeeded) {
            val onNotAuthenticated: suspend () -> Unit = {
                withContext(Dispatchers.Main) {
                    RefundNotAuthenticatedHandler(
                            this@WeldaRiaLogicBase,
                            enableUiDismiss,
                            transactionId,
                            amount,
                            transactionUuid,
                            customerReferenceNumber,
                            enableReceiptUi,
                            enableEditableRefundAmountUi,
                            enableReversal,
                            finishTimeOut,
                            adminPin,
                            listener
                    )(this)
                }
            }
            withContext(Dispatchers.IO) {
                // The "refund" type string selects the operation; the remaining arguments are
                // positional and must stay aligned with the purchase call above.
                ServiceCommunication.payment(
                        context,
                        loginSession,
                        transactionId,
                        "refund",
                        amount,
                        locale,
                        transactionUuid,
                        customerReferenceNumber,
                        enableReceiptUi,
                        enableReversal,
                        enableEditableRefundAmountUi,
                        enableUiDismiss,
                        finishTimeOut,
                        adminPin,
                        RefundResponseHandler(
                                onNotAuthenticated,
                                onInstallRequired,
                                listener
                        )
                )
            }
        } else {
            onInstallRequired()
        }

    }

    /**
     * Has no SDK or install gate and sends no login session; it targets the resolved plugin
     * package directly, so it can be issued while another request is in flight.
     */
    suspend fun requestCancel(cancelWithReverse: Boolean, listener: CancelListener) {
        withContext(Dispatchers.IO) {
            ServiceCommunication.requestCancel(cancelWithReverse, context, paymentPlugin, listener)
        }
    }

    /**
     * onInstallRequired is built before the when, so both the else branch and the response handler
     * can use it.
     */
    suspend fun reversal(
            transactionUuid: String?,
            enableReceiptUi: Boolean,
            enableUiDismiss: Boolean,
            finishTimeOut: Long,
            listener: ReversalListener
    ) {

        val onInstallRequired: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                reversalAfterInstall(
                        this@WeldaRiaLogicBase,
                        transactionUuid,
                        enableReceiptUi,
                        enableUiDismiss,
                        finishTimeOut,
                        listener
                )
            }
        }

        when {
            // The SDK check comes first, as in logout, so an old device never reaches the package
            // lookup.
            !isSupportedSdk() -> reversalUnsupportedVersion(listener)
            isPackageExist() && !isUpdateNeeded -> {
                val onNotAuthenticated: suspend () -> Unit = {
                    withContext(Dispatchers.Main) {
                        loginThenReversal(
                                this@WeldaRiaLogicBase,
                                enableUiDismiss,
                                transactionUuid,
                                enableReceiptUi,
                                finishTimeOut,
                                listener
                        )
                    }
                }
                withContext(Dispatchers.IO) {
                    ServiceCommunication.reversal(
                            context,
                            loginSession,
                            transactionUuid,
                            enableReceiptUi,
                            enableUiDismiss,
                            finishTimeOut,
                            locale,
                            reversalResponseHandler(
                                    onNotAuthenticated,
                                    onInstallRequired,
                                    listener
                            )
                    )
                }
            }
            else -> {
                onInstallRequired()
            }
        }
    }


    /**
     * The exact negation of the gate used by the operations. For example, an installed plugin with
     * isUpdateNeeded = true gives false || true = true.
     */
    private fun isInstallRequired() = !isPackageExist() || isUpdateNeeded


    /**
     * Does not check the SDK level. If installation is required, install() runs on Main: when it
     * returns true, login follows; when it returns false, NotInstalled is reported and login is
     * skipped. Any login error is reported as InternalError, while invalid-status lists pass
     * through unchanged.
     */
    suspend fun setup(enableUiDismiss: Boolean, setupListener: SetupListener) {
        // The wrapper switches to Main itself, so it can be reached both from inside the Main
        // block below and directly from the caller's dispatcher.
        val authenticated: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                login(
                        enableUiDismiss = enableUiDismiss,
                        onSuccess = { setupListener.onSetupSuccess() },
                        onInvalidStatus = { setupListener.onInvalidStatus(it) },
                        onError = { setupListener.onSetupFailed(SetupFailure.InternalError) }
                )
            }
        }
        if (isInstallRequired()) {
            withContext(Dispatchers.Main) {
                if (install()) {
                    authenticated()
                }
                else
                    setupListener.onSetupFailed(
                            SetupFailure.NotInstalled
                    )
            }
        } else {
            authenticated()
        }
    }

    /**
     * Fetched on every access instead of being cached in a field; Android returns the same
     * instance for the same name within a process.
     */
    val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences("weldaria-sdk-shared-preferences", MODE_PRIVATE)


    /**
     * Build.VERSION_CODES.O is API level 26; anything lower takes each operation's
     * unsupported-version path.
     */
    private fun isSupportedSdk(): Boolean = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)


    fun isForceUpdate(): Boolean = isForceUpdate

    /**
     * Public, so code holding this instance can switch the gated operations onto the install path;
     * the value lives only in memory and is false for each new instance.
     */
    fun setUpdateNeeded(isUpdateNeeded: Boolean) {
        this.isUpdateNeeded = isUpdateNeeded
    }

    fun setForceUpdate(isForceUpdate: Boolean) {
        this.isForceUpdate = isForceUpdate
    }

    fun isUpdateNeeded(): Boolean = isUpdateNeeded

    /**
     * Queried on every call and never cached, so installing or removing the plugin while the app
     * runs is seen by the next operation.
     */
    fun isPackageExist(): Boolean {
        try {
            context.packageManager.getPackageInfo(paymentPlugin, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Passes the value straight to ServiceCommunication; null is forwarded as is.
     */
    fun setProxyMetaData(proxyMetaData : String?) {
        ServiceCommunication.setProxyMetaData(proxyMetaData)
    }

    /**
     * Called by setup() on the main dispatcher; return true only when the plugin is ready, since
     * that alone lets setup() continue to login.
     */
    abstract suspend fun install() : Boolean

    /**
     * Returns the package resolved at construction, including the "io.weldaria.softpos" fallback.
     */
    fun getPaymentPlugin() : String {
        return paymentPlugin
    }
    

    
    /**
     * The call inside has four arguments, so it resolves to the imported top-level function rather
     * than recursing into this three-argument member.
     */
    fun startShareUrlService(url: String, timeout: Long?, listener: ShareUrlServiceListener) {
        startShareUrlService(context, url, timeout, listener)
    }
    
    fun stopShareUrlService() {
        stopShareUrlService(context)
    }
    
    /**
     * Holds the SharedPreferences key that init reads and updateLoginSession writes; changing it
     * would lose any stored session.
     */
    companion object {
        private const val LOGIN_SESSION_UUID = "login_session_uuid"
    }
}
