/*
 * Turns result Bundles from a companion payment app into calls on the SDK's public listener
 * interfaces. Each handle*Response function switches to the main dispatcher and checks the
 * Bundle's flags in a fixed order. The first matching flag picks exactly one outcome: success with
 * a JSON payload decoded from the Bundle, a server message, a not-authenticated callback, or a
 * failure built from health-check codes. The Bundle decoders and getHealthCheckErrors are shared
 * by every handler, so a change to their null or empty behaviour affects every operation.
 */
package io.weldaria.sdk_internal

import android.os.Bundle

import io.weldaria.sdk.data.models.ReconciliationList
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.Session
import io.weldaria.sdk.data.models.SessionInfo
import io.weldaria.sdk.data.models.TransactionBannerList
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.CheckSessionListener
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
import io.weldaria.sdk_internal.hiddenApp.HealthCheckTypes

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Reads the string under key, treats a missing key as empty text, URL-decodes it as UTF-8 and
 * parses it as JSON into T. Any exception from decoding or parsing is caught and turned into null,
 * so callers cannot tell a missing payload from a malformed one.
 */
internal inline fun <reified T> getDecodedDataFromBundle(bundle: Bundle, key: String): T? = try {
    URLDecoder.decode(bundle.getString(key) ?: "", StandardCharsets.UTF_8.name())
        .let { decoded -> Json.decodeFromString<T>(decoded) }
} catch (e: Throwable) {
    // Swallowing Throwable here means a wrong key name or a schema mismatch shows up only as a
    // null result, never as an exception.
    null
}

/**
 * Converts raw health-check codes into public StatusCheckError values. The None code is dropped,
 * and if nothing is left the result is null rather than an empty list. For example, codes that
 * resolve to [None, NfcDisable] give [NFC_DISABLED], while codes that resolve only to [None] give
 * null. That null sends every caller into its `?:` fallback.
 */
internal fun IntArray.getHealthCheckErrors(): List<StatusCheckError>? = this.toList()
    .mapNotNull {
        // The conversion from an Int code to an enum constant is done by HealthCheckTypes.valueOf,
        // whose behaviour for unknown codes is defined on that type.
        val type = HealthCheckTypes.valueOf(it)
        // The when has no else branch, so adding a HealthCheckTypes constant forces a matching
        // mapping to be added here.
        when (type) {
            // None marks the absence of a problem, so it returns null and mapNotNull removes it
            // from the list.
            HealthCheckTypes.None -> null
            HealthCheckTypes.BaseLineFailed -> StatusCheckError.UNSUPPORTED_DEVICE
            HealthCheckTypes.AppUpdateRequired -> StatusCheckError.UPDATED_REQUIRED
            HealthCheckTypes.TerminalUpdating -> StatusCheckError.TERMINAL_UPDATING
            HealthCheckTypes.TerminalReconciling -> StatusCheckError.TERMINAL_RECONCILING
            HealthCheckTypes.NfcDisable -> StatusCheckError.NFC_DISABLED
            HealthCheckTypes.NfcNotFound -> StatusCheckError.NFC_NOT_FOUND
            HealthCheckTypes.LocationMissing -> StatusCheckError.LOCATION_MISSING
            HealthCheckTypes.NoConnectivity -> StatusCheckError.CONNECTIVITY_UNAVAILABLE
            HealthCheckTypes.NotSecure -> StatusCheckError.NOT_SECURE
            HealthCheckTypes.DeveloperModeOn -> StatusCheckError.DEV_MODE_ON
            HealthCheckTypes.LocationPermissionMissing -> StatusCheckError.LOCATION_PERMISSION_MISSING
            HealthCheckTypes.VpnDetected -> StatusCheckError.VPN_DETECTED
            HealthCheckTypes.OperationNotSupported -> StatusCheckError.OPERATION_NOT_SUPPORTED
        }
    }.takeIf { it.isNotEmpty() }

/**
 * Same decode-or-null pattern as getDecodedDataFromBundle, fixed to the "receiptJson" key and the
 * Session type. Any failure, including a missing key, yields null.
 */
internal fun Bundle.getSessionData(): Session? = try {
    URLDecoder.decode(this.getString("receiptJson", "") ?: "", StandardCharsets.UTF_8.name())
        .let { decoded -> Json.decodeFromString<Session>(decoded) }
} catch (e: Throwable) {
    null
}

/**
 * Decodes the "receiptJson" key as a list of TransactionReceipt and returns null on any failure.
 * Purchase, refund and session handlers rely on this null to mean "no receipts".
 */
internal fun Bundle.getTransactionReceiptsData(): List<TransactionReceipt>? = try {
    URLDecoder.decode(this.getString("receiptJson", "") ?: "", StandardCharsets.UTF_8.name())
        .let { decoded -> Json.decodeFromString<List<TransactionReceipt>>(decoded) }
} catch (e: Throwable) {
    null
}

/**
 * Reports whether the companion app holds a session. A non-empty "tid" wins over a non-empty
 * "package", and if neither is present the session is reported free.
 */
internal suspend fun handleCheckSessionResponse(bundle: Bundle, listener: CheckSessionListener) {
    // Listener callbacks are always delivered on the main thread, whatever dispatcher the caller
    // resumes on.
    withContext(Dispatchers.Main) {
        when {
            bundle.getString("tid").isNullOrEmpty().not() -> {
                // The nested lets only read six string keys, and each may be null. Note the
                // constructor order: merchantEn is passed before merchantAr.
                val info = bundle.getString("userName").let { userName ->
                    bundle.getString("phone").let { phone ->
                        bundle.getString("email").let { email ->
                            bundle.getString("tid").let { tid ->
                                bundle.getString("merchantAr").let { merchantAr ->
                                    bundle.getString("merchantEn").let { merchantEn ->
                                        SessionInfo(userName, phone, email, tid, merchantEn, merchantAr)
                                    }
                                }
                            }
                        }
                    }
                }
                listener.getSessionInfo(info)
            }

            // Reached only when "tid" is null or empty. A non-empty "package" names the other
            // client currently connected.
            bundle.getString("package").isNullOrEmpty().not() -> {
                bundle.getString("package").run {
                    listener.onSessionBusy("Already connected to $this")
                }
            }

            else -> listener.onSessionFree()
        }
    }

}

/**
 * Delivers a single reconciliation receipt. The checks run in a fixed priority: success, then a
 * non-blank server message, then notAuth, then health-check codes, and finally a general failure.
 */
internal suspend fun handleGetReconcileResponse(
    listener: GetReconcileListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                // On success the decoded receipt is passed on even when decoding failed, so
                // onSuccess may receive null.
                getDecodedDataFromBundle<ReconciliationReceipt?>(bundle, "receiptJson")
                    .let { listener.onSuccess(it) }
            }

            // received a message from server
            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                // The `!!` relies on the guard just above, which already established that
                // "serverMessage" is present and not blank.
                bundle.getString("serverMessage")!!.run {
                    listener.onFailure(GetDataFailure.FailureMessage(this))
                }
            }

            // The notAuth flag is checked only after success and server message, so a server
            // message takes precedence over an authentication failure.
            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                // If the code list contains UPDATED_REQUIRED, the plugin-update callback runs
                // instead of the listener, even when other codes are present. If the array is
                // missing or every code maps to None, the `?:` gives GeneralFailure.
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onFailure(GetDataFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onFailure(GetDataFailure.InvalidStatus(it))
                    }
                } ?: listener.onFailure(GetDataFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Same priority order as handleGetReconcileResponse, but the payload is a paged ReconciliationList
 * read from "reconciliationPageResultJson".
 */
internal suspend fun handleGetReconciliationListPageResponse(
    listener: GetReconciliationPageListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                getDecodedDataFromBundle<ReconciliationList?>(bundle, "reconciliationPageResultJson")
                    .let {
                        // Writes the decoded page to standard output on every success, including
                        // when the decoded page is null.
                        print("got from PP : $it")
                        listener.onSuccess(it)
                    }
            }

            // received a message from server
            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onFailure(GetDataFailure.FailureMessage(this))
                }
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onFailure(GetDataFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onFailure(GetDataFailure.InvalidStatus(it))
                    }
                } ?: listener.onFailure(GetDataFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Looks up transactions by UUID. The receipt list is decoded from "receiptJson" only on success
 * and wrapped in TransactionData with a null second argument; failures follow the shared priority
 * order.
 */
internal suspend fun handleGetTransactionByUuidResponse(
    listener: GetTransactionListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                getDecodedDataFromBundle<List<TransactionReceipt>?>(bundle, "receiptJson")
                    .let {
                        listener.onSuccess(TransactionData(it, null))
                    }
            }

            // received a message from server
            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onFailure(GetDataFailure.FailureMessage(this))
                }
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onFailure(GetDataFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onFailure(GetDataFailure.InvalidStatus(it))
                    }
                } ?: listener.onFailure(GetDataFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Unlike the other handlers, login reports its outcomes through four suspend lambdas instead of a
 * listener, and it reads its own keys "isLoginSucceed" and "loginSessionUuid".
 */
internal suspend fun handleLoginResponse(
    bundle: Bundle,
    onSuccess: suspend (String) -> Unit,
    onInvalidStatus: suspend (List<StatusCheckError>) -> Unit,
    onError: suspend (String) -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
) {
    withContext(Dispatchers.Main) {
        val isSucceed = bundle.getBoolean("isLoginSucceed", false)
        // The UUID is read before the success check but is only used on success; it can be null if
        // the key is absent.
        val loginSessionUuid = bundle.getString("loginSessionUuid", null)
        if (isSucceed) {
            onSuccess(loginSessionUuid)
        } else {
            // There is no empty-list branch here: an empty result from getHealthCheckErrors is
            // already null, so it falls to onError with the server message, or with "" when that
            // key is missing.
            bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                    onPluginUpdateRequired()
                } else {
                    onInvalidStatus(it)
                }
            } ?: onError(bundle.getString("serverMessage", "") ?: "")
        }
    }
}

/**
 * On failure, the "notLoggedIn" flag separates AlreadyLoggedOut from GeneralFailure. On success,
 * the internal onSuccess callback completes before the listener hears about it.
 */
internal suspend fun handleLogoutResponse(
    onSuccess: suspend () -> Unit, bundle: Bundle, listener: LogoutListener
) {
    withContext(Dispatchers.Main) {
        val logoutSuccess = bundle.getBoolean("isLoggedOutSucceed", false)
        val isNotLoggedIn = bundle.getBoolean("notLoggedIn", false)
        if (!logoutSuccess) {
            if (isNotLoggedIn) {
                listener.onLogoutFailed(LogoutFailure.AlreadyLoggedOut.INSTANCE)
            } else {
                listener.onLogoutFailed(LogoutFailure.GeneralFailure.INSTANCE)
            }
        } else {
            // Running onSuccess first means any state it clears is already gone when
            // onLogoutCompleted reaches the caller.
            onSuccess()
            listener.onLogoutCompleted()
        }
    }
}

/**
 * Purchase outcome mapping. The receipts and flags are read up front so the same TransactionData
 * can back approval or decline. The branch order decides the result, for example a Bundle with
 * both isCancelledWithReverse and isSucceed true is reported as GeneralFailure.
 */
internal suspend fun handlePurchaseResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: PurchaseListener
) {
    withContext(Dispatchers.Main) {
        // Decoded before the when, so a decoding failure gives null transactions without blocking
        // the flag checks below.
        val transactions = bundle.getTransactionReceiptsData()
        val isSucceed = bundle.getBoolean("isSucceed", false)
        // Defaults to true when absent, so a Bundle without this key describes the transaction as
        // new.
        val isNewTransaction = bundle.getBoolean("isNewTransaction", true)
        val isCancelledWithReverse = bundle.getBoolean("isCancelledWithReverse", false)
        val data = TransactionData(transactions, isNewTransaction)
        when {
            // Checked first, so a reversed cancellation always overrides isSucceed and any
            // receipts.
            isCancelledWithReverse -> {
                listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
            }

            isSucceed -> {
                listener.onPurchaseApproved(data)
            }

            // A non-empty receipt list without success means the card reached the host and was
            // declined; the receipts travel with the failure. A null or empty list skips this
            // branch.
            transactions?.isNotEmpty() == true -> {
                listener.onPurchaseFailed(PurchaseFailure.PurchaseDeclined(data))
            }

            bundle.getBoolean("invalidArgs", false) -> {
                listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
            }

            // A non-blank server message becomes PurchaseRejected carrying that text, and is
            // checked before notAuth.
            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                listener.onPurchaseFailed(
                    PurchaseFailure.PurchaseRejected(
                        bundle.getString("serverMessage")!!
                    )
                )
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                // Here UPDATED_REQUIRED is tested before emptiness, and an empty list gives
                // GeneralFailure. A null result from the missing array or from only None codes
                // also ends in GeneralFailure.
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else if (it.isNotEmpty()) {
                        listener.onPurchaseFailed(PurchaseFailure.InvalidStatus(it))
                    } else {
                        listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
                    }
                } ?: listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Reconciliation run. It follows the shared order, but an invalidAdminPin check sits between
 * success and the server message and gets its own failure type.
 */
internal suspend fun handleReconcileResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: ReconcileListener,
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                // The receipt may be null when "receiptJson" fails to decode, and
                // onReconcileFinished is still called.
                getDecodedDataFromBundle<ReconciliationReceipt?>(bundle, "receiptJson")
                    .let { listener.onReconcileFinished(it) }
            }

            bundle.getBoolean("invalidAdminPin", false) -> {
                listener.onReconcileFailed(ReconcileFailure.InvalidAdminPin)
            }

            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onReconcileFailed(ReconcileFailure.FailureMessage(this))
                }
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onReconcileFailed(ReconcileFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onReconcileFailed(ReconcileFailure.InvalidStatus(it))
                    }
                } ?: listener.onReconcileFailed(ReconcileFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Refund mapping, parallel to purchase but without the reversal or new-transaction flags;
 * TransactionData always gets null as its second argument.
 */
internal suspend fun handleRefundResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: RefundListener
) {
    withContext(Dispatchers.Main) {
        val transactions = bundle.getTransactionReceiptsData()
        val isSucceed = bundle.getBoolean("isSucceed", false)
        val data = TransactionData(transactions, null)
        when {
            isSucceed -> {
                listener.onRefundApproved(data)
            }

            // As with purchases, receipts present without success are reported as RefundDeclined
            // carrying those receipts.
            transactions?.isNotEmpty() == true -> {
                listener.onRefundFailed(RefundFailure.RefundDeclined(data))
            }

            // Checked after the decline branch, so returned receipts take precedence over a wrong
            // admin PIN.
            bundle.getBoolean("invalidAdminPin", false) -> {
                listener.onRefundFailed(RefundFailure.InvalidAdminPin)
            }

            bundle.getBoolean("invalidArgs", false) -> {
                listener.onRefundFailed(RefundFailure.GeneralFailure)
            }

            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onRefundFailed(RefundFailure.RefundRejected(this))
                }
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onRefundFailed(RefundFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onRefundFailed(RefundFailure.InvalidStatus(it))
                    }
                } ?: listener.onRefundFailed(RefundFailure.GeneralFailure)
            }
        }
    }
}

/**
 * Reversal mapping. Receipts are decoded only inside the success branch, and invalidArgs comes
 * before the server message, so a Bundle with both yields GeneralFailure.
 */
internal suspend fun handleReverseResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: ReversalListener
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                getDecodedDataFromBundle<List<TransactionReceipt>?>(bundle, "receiptJson")
                    .let {
                        listener.onReversalFinished(TransactionData(it, null))
                    }
            }

            bundle.getBoolean("invalidArgs", false) -> {
                listener.onReversalFailed(ReversalFailure.GeneralFailure)
            }

            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onReversalFailed(ReversalFailure.FailureMessage(this))
                }
            }

            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }

            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onReversalFailed(ReversalFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onReversalFailed(ReversalFailure.InvalidStatus(it))
                    }
                } ?: listener.onReversalFailed(ReversalFailure.GeneralFailure)
            }
        }
    }

}

/**
 * Session events. A true "isTransactionObject" means the Bundle carries receipts and reports the
 * session as open. Otherwise the "status" string chooses between closed and dismissed, before
 * falling back to notAuth and health codes.
 */
internal suspend fun handleSessionResponse(
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
    listener: SessionListener
) {
    withContext(Dispatchers.Main) {
        // Bundle.getBoolean without a default returns false when the key is missing, so absent
        // data takes the status path.
        val isTransactionObject = bundle.getBoolean("isTransactionObject")
        if (isTransactionObject) {
            val data = bundle.getTransactionReceiptsData()
            listener.onSessionOpen(TransactionData(data, null))
        } else {
            val status = bundle.getString("status", null)
            // The Session is decoded even when it will not be used. It is null if "receiptJson" is
            // missing or does not parse as a Session.
            val session = bundle.getSessionData()
            when {
                // Status comparisons are exact and case-sensitive; any other value, or null, falls
                // through to notAuth and the health-check codes.
                status == "closed" -> {
                    listener.onSessionClosed(session)
                }

                status == "dismiss" -> {
                    // A dismissal is reported as a fixed failure message, not as a closed session.
                    listener.onSessionFailed(SessionFailure.FailureMessage("User Dismiss"))
                }

                bundle.getBoolean("notAuth", false) -> {
                    onNotAuthenticated()
                }

                else -> {
                    bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                        if (it.isEmpty()) {
                            listener.onSessionFailed(SessionFailure.GeneralFailure)
                        } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                            onPluginUpdateRequired()
                        } else {
                            listener.onSessionFailed(SessionFailure.InvalidStatus(it))
                        }
                    } ?: listener.onSessionFailed(SessionFailure.GeneralFailure)
                }
            }
        }
    }

}

/**
 * Paged transaction list. It follows the shared priority order and reads its payload from
 * "transactionPageResultJson", passing null to onSuccess if decoding fails.
 */
internal suspend fun handleTransactionListPageResponse(
    listener: GetTransactionPageListener,
    bundle: Bundle,
    onNotAuthenticated: suspend () -> Unit,
    onPluginUpdateRequired: suspend () -> Unit,
) {
    withContext(Dispatchers.Main) {
        when {
            bundle.getBoolean("isSucceed", false) -> {
                getDecodedDataFromBundle<TransactionBannerList?>(bundle, "transactionPageResultJson").let {
                    // As in the reconciliation page handler, the decoded result is printed to
                    // standard output before it is delivered.
                    print("got from PP : $it")
                    listener.onSuccess(it)
                }
            }
            // received a message from server
            !bundle.getString("serverMessage", null).isNullOrBlank() -> {
                bundle.getString("serverMessage")!!.run {
                    listener.onFailure(GetDataFailure.FailureMessage(this))
                }
            }
            bundle.getBoolean("notAuth", false) -> {
                onNotAuthenticated()
            }
            else -> {
                bundle.getIntArray("healthCheckErrors")?.getHealthCheckErrors()?.let {
                    if (it.isEmpty()) {
                        listener.onFailure(GetDataFailure.GeneralFailure)
                    } else if (it.contains(StatusCheckError.UPDATED_REQUIRED)) {
                        onPluginUpdateRequired()
                    } else {
                        listener.onFailure(GetDataFailure.InvalidStatus(it))
                    }
                } ?: listener.onFailure(GetDataFailure.GeneralFailure)
            }
        }
    }
}
