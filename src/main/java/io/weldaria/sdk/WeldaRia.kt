/*
 * Serves as the SDK's public entry point. Each payment, query, session and setup call launches a
 * coroutine on an IO-dispatched scope and hands its arguments to a WeldaRiaLogic, which reports
 * the outcome through the caller's listener. That WeldaRiaLogic is held in the companion object
 * and built lazily from the settings of whichever instance first asks for it, so every instance in
 * the process shares it. Construction, whether direct or through Builder, turns the public
 * environment into a DataEnvironments value and derives the UI configuration once.
 * updateAuthentication and close clear the shared cache so the next call rebuilds it, and close
 * also cancels this instance's scope.
 */
package io.weldaria.sdk

import android.content.Context

import io.weldaria.sdk.utils.PaymentText
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.AuthenticationData
import io.weldaria.sdk.utils.enums.CancelFailure
import io.weldaria.sdk.utils.enums.CompatibilityFailure
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.GetDataFailure
import io.weldaria.sdk.utils.enums.HorizontalUI
import io.weldaria.sdk.utils.enums.LogoutFailure
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.ReconcileFailure
import io.weldaria.sdk.utils.enums.RefundFailure
import io.weldaria.sdk.utils.enums.ReversalFailure
import io.weldaria.sdk.utils.enums.SessionFailure
import io.weldaria.sdk.utils.enums.SetupFailure
import io.weldaria.sdk.utils.enums.UIPosition
import io.weldaria.sdk.utils.enums.VerticalUI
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

import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The constructor is private, so callers use either the public secondary constructor or Builder.
 * environments, uiPosition and paymentText are plain parameters rather than properties: init reads
 * them once to derive dataEnvironments and the UI configuration, and they are not kept afterwards.
 */
class WeldaRia private constructor(
  private val context: Context,
  private var authenticationData: AuthenticationData,
  private val locale: Locale,
  environments: Environments,
  uiPosition: UIPosition,
  paymentText: PaymentText,
  private val loadingUi: Boolean,
  private val networkConfiguration: NetworkConfiguration,
  private val devApi: DevApi,
) {

  @JvmOverloads
  constructor(
    context: Context,
    authenticationData: AuthenticationData,
    locale: Locale = Locale.getDefault(),
    environment: Environments = Environments.STAGING,
    uiPosition: UIPosition = UIPosition.DEFAULT,
    paymentText: PaymentText = PaymentText(),
    loadingUi: Boolean = true,
  ) : this(
    context, authenticationData, locale, environment, uiPosition, paymentText, loadingUi,
    NetworkConfiguration.DEFAULT, DevApi(null, null)
  )

  /**
   * Collects settings through chained setters, each returning this Builder via apply. Unlike the
   * public constructor, which defaults the environment to STAGING, the Builder makes the
   * environment mandatory.
   */
  class Builder() {

    // The context, authentication data and environment start as null and must be set before
    // build(). Every other field starts at the same default the public constructor uses.
    private var _context: Context? = null
    private var _authenticationData: AuthenticationData? = null
    private var _locale: Locale = Locale.getDefault()
    private var _environment: Environments? = null
    private var _uiPosition: UIPosition = UIPosition.DEFAULT
    private var _paymentText: PaymentText = PaymentText()
    private var _loadingUi: Boolean = true
    private var _networkConfiguration: NetworkConfiguration = NetworkConfiguration.DEFAULT

    // The given value is not stored; build() always passes an empty DevApi.
    fun internalDevApi(devApi: DevApi) = apply {
    }

    fun context(context: Context) = apply { this._context = context }

    // Data Section
    fun authenticationData(authenticationData: AuthenticationData) =
      apply { this._authenticationData = authenticationData }

    fun locale(locale: Locale) = apply { this._locale = locale }

    fun environment(environments: Environments) = apply { this._environment = environments }

    fun uiPosition(uiPosition: UIPosition) = apply { this._uiPosition = uiPosition }

    fun paymentText(paymentText: PaymentText) = apply { this._paymentText = paymentText }

    fun loadingUi(loadingUi: Boolean) = apply { this._loadingUi = loadingUi }

    fun networkConfiguration(connectionSelection: NetworkConfiguration) =
      apply { this._networkConfiguration = connectionSelection }


    private var _devApi: DevApi = DevApi(null, null)

    // The required fields are checked in order, so only the first missing one is named in the
    // thrown Throwable. For example, if both the context and the environment are unset, the
    // message names only _context.
    @Throws(Throwable::class)
    fun build(): WeldaRia {
      //check that all required fields are not null
      if (_context == null) throw Throwable("_context can not be null")
      if (_authenticationData == null) throw Throwable("_authenticationData can not be null")
      if (_environment == null) throw Throwable("_environment can not be null")

      // None of the !! assertions can throw here, because each field was checked for null just
      // above.
      return WeldaRia(
        _context!!, _authenticationData!!, _locale, _environment!!,
        _uiPosition, _paymentText, _loadingUi, _networkConfiguration, DevApi(null, null)
      )
    }
  }

  /**
   * With a SupervisorJob, a failing launch does not cancel its sibling launches or the scope
   * itself. One failed purchase therefore leaves later calls on this instance able to run.
   */
  private val job = SupervisorJob()

  private val scope = CoroutineScope(Dispatchers.IO + job)

  /**
   * These four values are assigned once in init and never reassigned. uiConfiguration is passed
   * into the shared logic only if this instance is the one that creates it.
   */
  private val dataEnvironments: DataEnvironments

  private val horizontalUI: HorizontalUI

  private val verticalUI: VerticalUI

  private val uiConfiguration: UIConfiguration

  init {
    // This when is used as an expression, so it must be exhaustive. Adding a value to Environments
    // requires adding a branch here that maps it to a DataEnvironments value.
    dataEnvironments = when (environments) {
      Environments.STAGING -> DataEnvironments.STAGING
      Environments.SANDBOX -> DataEnvironments.SANDBOX
      Environments.TESTING -> DataEnvironments.TESTING
      Environments.PRODUCTION -> DataEnvironments.PRODUCTION
    }


    // Both UI axes come from the same UIPosition. The resulting UIConfiguration combines them with
    // the two text fields of paymentText.
    horizontalUI = UIConfiguration.getHorizontalUI(uiPosition)
    verticalUI = UIConfiguration.getVerticalUI(uiPosition)
    uiConfiguration = UIConfiguration(
      horizontalUI, verticalUI, paymentText.paymentTextAr,
      paymentText.paymentTextEn
    )
  }

  fun purchase(
    amount: Long,
    customerReferenceNumber: String?,
    enableReceiptUi: Boolean = true,
    enableReversal: Boolean,
    finishTimeOut: Long,
    transactionId: UUID? = null,
    enableUiDismiss: Boolean = true,
    listener: PurchaseListener,
  ) {
    // The handler receives any exception that escapes the coroutine and turns it into
    // GeneralFailure on the listener. Because the weldariaLogic getter is evaluated inside the
    // coroutine, an exception thrown while creating the shared logic is also reported this way.
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onPurchaseFailed(PurchaseFailure.GeneralFailure)
    }) {
      // The logic's parameter order differs from this method's: transactionId comes first, and
      // enableUiDismiss comes before finishTimeOut. Any change to either signature must keep these
      // positions aligned.
      weldariaLogic.purchase(
        transactionId, amount, customerReferenceNumber, enableReceiptUi,
        enableReversal, enableUiDismiss, finishTimeOut, listener
      )
    }
  }

  /**
   * The getter runs on every access. It returns the cached shared logic when one exists, and
   * otherwise builds a new one from this instance's current fields, including any
   * authenticationData set by updateAuthentication.
   */
  private val weldariaLogic get() = getWeldaRiaLogicOrCreate(context, authenticationData, locale, dataEnvironments, uiConfiguration, loadingUi, networkConfiguration, devApi)

  fun getReconciliationListPage(
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    listener: GetReconciliationPageListener,
  ) {

    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onFailure(GetDataFailure.GeneralFailure)
    }) {
      // The paging values and the nullable date bounds are passed through unchanged, and the
      // results arrive only through the listener.
      weldariaLogic.getReconciliationListPage(
        page,
        pageSize,
        startDate,
        endDate,
        listener
      )
    }
  }

  /**
   * @param listener the result call back.
   */
  fun getReconciliationByUuid(
    reconciliationUuid: String,
    enableReceiptUi: Boolean = false,
    finishTimeOut: Long = 30L,
    listener: GetReconcileListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onFailure(GetDataFailure.GeneralFailure)
    }) {
      weldariaLogic.getReconciliationByUuid(
        reconciliationUuid,
        enableReceiptUi,
        finishTimeOut,
        listener
      )
    }
  }

  /**
   * @field finishTimeOut: the general time out
   */

  fun reconcile(
    reconcileId: UUID? = null,
    enableReceiptUi: Boolean = true,
    adminPin: String? = null,
    finishTimeOut: Long,
    enableUiDismiss: Boolean = true,
    listener: ReconcileListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onReconcileFailed(ReconcileFailure.GeneralFailure)
    }) {
      // When no reconcileId is given, a random UUID is generated here, so the logic always
      // receives a non-null id. purchase, by contrast, passes a null transactionId through as it
      // is.
      weldariaLogic.reconcile(
        reconcileId ?: UUID.randomUUID(), enableReceiptUi,
        enableUiDismiss, adminPin, finishTimeOut, listener
      )
    }
  }

  fun getTransactionListPage(
    page: Int,
    pageSize: Int,
    startDate: LocalDateTime?,
    endDate: LocalDateTime?,
    customerReferenceNumber: String? = null,
    listener: GetTransactionPageListener,
  ) {

    scope.launch(CoroutineExceptionHandler { _, _ ->

      listener.onFailure(GetDataFailure.GeneralFailure)

    }) {
      // The optional customerReferenceNumber goes to the logic alongside the paging arguments.
      weldariaLogic.getTransactionsList(
        page, pageSize, startDate, endDate,
        customerReferenceNumber, listener,
      )
    }
  }


  /**
   * @param listener the result call back.
   */
  fun getTransactionByUuid(
    transactionUuid: String,
    enableReceiptUi: Boolean = false,
    finishTimeOut: Long = 30L,
    listener: GetTransactionListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onFailure(GetDataFailure.GeneralFailure)
    }) {
      // The defaults here are enableReceiptUi false and finishTimeOut 30, the same defaults as
      // getReconciliationByUuid.
      weldariaLogic.getTransactionByUuid(
        transactionUuid, enableReceiptUi, finishTimeOut,
        listener
      )
    }
  }

  fun getUserSession(
    listener: CheckSessionListener,
  ) {

    scope.launch(CoroutineExceptionHandler { _, _ ->

      listener.onSessionFailed(SessionFailure.GeneralFailure)

    }) {
      weldariaLogic.getUserSession(
        listener
      )
    }
  }

  fun logout(

     listener: LogoutListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onLogoutFailed(LogoutFailure.GeneralFailure.INSTANCE)
    }) {
      weldariaLogic.logout(true, listener)
    }
  }


  fun refund(
    amount: Long,
    transactionUuid: String?,
    customerReferenceNumber: String?,
    enableReceiptUi: Boolean = true,
    enableReversal: Boolean,
    enableEditableRefundAmountUi: Boolean = true,
    finishTimeOut: Long,
    transactionId: UUID? = null,
    adminPin: String? = null,
    enableUiDismiss: Boolean = true,
    listener: RefundListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onRefundFailed(RefundFailure.GeneralFailure)
    }) {
      // The logic receives eleven positional arguments in a different order from this method's:
      // transactionId first, then the UI flags, with adminPin just before the listener. A change
      // to either signature must keep them matched.
      weldariaLogic.refund(
        transactionId, amount, transactionUuid,
        customerReferenceNumber, enableReceiptUi, enableUiDismiss,
        enableEditableRefundAmountUi, enableReversal,
        finishTimeOut, adminPin, listener
      )
    }
  }

  fun session(
    sessionId: String,
    enableReceiptUi: Boolean,
    enableReversal: Boolean,
    finishTimeOut: Long,
    enableUiDismiss: Boolean = true,
    listener: SessionListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onSessionFailed(SessionFailure.GeneralFailure)
    }) {

      // finishTimeOut moves to second position, right after sessionId, in the logic call.
      weldariaLogic.paymentSession(
        sessionId, finishTimeOut,
        enableReceiptUi, enableReversal, enableUiDismiss, listener
      )
    }
  }

  fun reverse(
    transactionUuid: String?,
    enableReceiptUi: Boolean = true,
    finishTimeOut: Long,
    enableUiDismiss: Boolean = true,
    listener: ReversalListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onReversalFailed(ReversalFailure.GeneralFailure)
    }) {

      // transactionUuid may be null, and it is passed through unchanged.
      weldariaLogic.reversal(
        transactionUuid, enableReceiptUi,
        enableUiDismiss, finishTimeOut, listener
      )
    }
  }

  fun requestCancel(
    cancelWithReverse: Boolean,
    listener: CancelListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onCancelFailure(CancelFailure.GeneralFailure.INSTANCE)
    }) {
      // Cancellation runs as its own coroutine. With the SupervisorJob, it can proceed while the
      // operation it targets is still running on the same scope.
      weldariaLogic.requestCancel(cancelWithReverse, listener)
    }
  }

  fun deviceCompatibility(
    listener: CompatibilityListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      listener.onDeviceIncompatible(CompatibilityFailure.GeneralFailure)
    }) {
      weldariaLogic.deviceCompatibility(listener)
    }

  }


  fun setup(
    setupListener: SetupListener,
  ) {
    scope.launch(CoroutineExceptionHandler { _, _ ->
      setupListener.onSetupFailed(SetupFailure.GeneralFailure)
    }) {
      // The listener is called onSetupFailed here, while the other methods name their parameter
      // listener.
      weldariaLogic.setup(true, setupListener)
    }
  }

  fun updateAuthentication(authenticationData: AuthenticationData) {
    // The new data must be stored before the cache is cleared, because the next getter call builds
    // the logic from this field. Clearing the shared cache also affects every other instance,
    // which will then reuse whatever logic is built next.
    this.authenticationData = authenticationData
    deleteWeldariaLogic()//will create instance with new update date from getter
  }

  /**
   * finaliz() will be triggered if system call GC for SDK.
   * so we need close the jobs.
   * */
  fun close() {
    // Cancelling the scope stops this instance's running coroutines. After that, scope.launch
    // starts coroutines that are already cancelled, so later calls on this instance neither run
    // nor reach their listeners. Clearing the cache makes the next access by any instance build a
    // new logic.
    scope.cancel()
    deleteWeldariaLogic()

  }


  /**
   * Cancels this instance's jobs when the object is collected. The shared cache stays for the
   * instances still in use.
   */
  fun finalize() {
    // Only the scope is cancelled here; the shared logic stays cached.
    scope.cancel()
  }

  companion object {

    /**
     * Shared by every WeldaRia instance in the process. It is built from the settings of whichever
     * instance first reaches the getter, and later instances reuse it, whatever their own
     * settings, until it is cleared.
     */
    private var weldaRiaLogic: WeldaRiaLogic? = null

    /**
     * When the cache is empty, the new logic is stored and returned from inside also. Otherwise
     * the cached instance is returned, and all of this call's arguments are ignored.
     */
    private fun getWeldaRiaLogicOrCreate(
      context: Context, jwt: AuthenticationData,
      locale: Locale, environment: DataEnvironments, uiConfiguration: UIConfiguration,
      loadingUi: Boolean, networkConfiguration: NetworkConfiguration, devApi: DevApi
    ): WeldaRiaLogic {
      val instance = weldaRiaLogic
      if (instance == null) {
        WeldaRiaLogic(
          context, jwt, locale, environment, uiConfiguration,
          loadingUi, networkConfiguration, devApi
        ).also {

          weldaRiaLogic = it
          return it
        }
      } else {

        return instance
      }
    }

    /**
     * clear the cached weldaRiaLogic.
     */
    private fun deleteWeldariaLogic() {
      // After this, the next weldariaLogic access from any instance builds and caches a new logic.
      weldaRiaLogic = null
    }

  }

  /**
   * Returns the configuration this instance derived in init, which may differ from the one held by
   * the shared logic.
   */
  fun getUiConfiguration(): UIConfiguration {
    return uiConfiguration
  }

  /**
   * This runs on the caller's thread without a launch or a handler, so an exception from creating
   * or calling the logic reaches the caller directly.
   */
  fun setProxyMetaData(proxyMetaData : String?) {
    weldariaLogic.setProxyMetaData(proxyMetaData)
  }

  /**
   * The call goes straight to the shared logic on the caller's thread, with timeout left null
   * unless one is given.
   */
  fun startShareUrlService(url : String, timeout : Long? = null, listener: ShareUrlServiceListener) {

    weldariaLogic.startShareUrlService(url, timeout, listener)
  }

  /**
   * Stops the share-URL service on the shared logic. If the cache was cleared first, the getter
   * builds a fresh logic here before stopping it.
   */
  fun stopShareUrlService() {
    weldariaLogic.stopShareUrlService()
  }

}
