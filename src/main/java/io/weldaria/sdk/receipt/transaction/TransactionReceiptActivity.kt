/*
 * linkToBitmap stores the receipt, listener, font size and width in companion fields, then starts
 * this activity. onCreate reads those fields: it inflates the layout, applies the font, fills the
 * views and draws the root view into a bitmap for the listener. It then swaps the callback for a
 * no-op and finishes. Because the fields are process-wide, a second linkToBitmap before the first
 * activity's onCreate overwrites the first call's receipt and listener. onDestroy sends null
 * through the callback, which has already become the no-op after a delivered bitmap.
 */
package io.weldaria.sdk.receipt.transaction

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.databinding.ActivityTransactionReceiptBinding
import io.weldaria.sdk.utils.AmountUtilsKt.formatNumberToArabic
import io.weldaria.sdk.utils.FontRatioKt.setFont
import io.weldaria.sdk.utils.UiExtensionsKt.setTextOrHide
import io.weldaria.sdk.utils.listeners.BitmapListener

/** Renders a transaction receipt to a Bitmap for the listener, as ReconcileReceiptActivity does. */
internal class TransactionReceiptActivity : AppCompatActivity() {
    /**
     * These fields carry the input from linkToBitmap to onCreate, since the intent holds no
     * extras; they live as long as the process.
     */
    companion object {
        /**
         * Stays null until the first linkToBitmap; onCreate then skips filling and renders the
         * empty layout.
         */
        private var transactionReceipt: TransactionReceipt? = null
        private var action: (Bitmap?) -> Unit = {}
        /**
         * Passed to setFont on the root view before the receipt is filled; it starts at 1.
         */
        private var fontSize = 1
        /**
         * The exact width, in pixels, at which getBitmapFromView measures the receipt.
         */
        private var receiptWidth = 384

        fun linkToBitmap(
            context: Context,
            transactionReceipt: TransactionReceipt,
            width: Int?,
            listener: BitmapListener,
            size: Int
        ) {
            action = { listener.result(it) }
            fontSize = size
            // A null width keeps the previous value, 384 until first set.
            width?.let { receiptWidth = width }
            TransactionReceiptActivity.transactionReceipt = transactionReceipt
            val intent = Intent(context, TransactionReceiptActivity::class.java)
            // Required because the context may not be an Activity; starting an activity from a
            // non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityTransactionReceiptBinding

    /**
     * Copies each receipt field into its Arabic and English views. Arabic amount and approval
     * values go through formatNumberToArabic, while the English views show the raw string.
     */
    private fun fillReceipt(receipt: TransactionReceipt) {
        binding.merchantInfo.merchantNameAr.text = receipt.merchant.name.arabic
        binding.merchantInfo.merchantNameEn.text = receipt.merchant.name.english
        binding.merchantInfo.merchantAddressAr.text = receipt.merchant.address.arabic
        binding.merchantInfo.merchantAddressEn.text = receipt.merchant.address.english

        with(binding.receiptsContent.receiptTransactionHeader) {
            startDate.text = receipt.start_date
            startTime.text = receipt.start_time
            bankId.text = receipt.bank_id
            merchantId.text = receipt.merchant.id
            terminalId.text = receipt.tid
            merchantCategoryCode.text = receipt.merchant.category_code
            systemTraceAuditNumber.text = receipt.system_trace_audit_number
            retrievalReferenceNumber.text = receipt.retrieval_reference_number
            posSoftwareVersionNumber.text = receipt.pos_software_version_number
        }
        with(binding.receiptsContent.receiptTransactionBody) {
            cardSchemeAr.text = receipt.card_scheme.arabic
            cardSchemeEn.text = receipt.card_scheme.english
            pan.text = receipt.pan
            cardExpireDate.text = receipt.card_expire_date
            paymentTypeAr.text = receipt.payment_type.arabic
            paymentTypeEn.text = receipt.payment_type.english
            purchaseAmountLabelAr.text = receipt.amount.label.arabic
            purchaseAmountLabelEn.text = receipt.amount.label.english
            purchaseAmountValueAr.text = formatNumberToArabic(receipt.amount.value)
            purchaseAmountValueEn.text = receipt.amount.value
            purchaseAmountCurrencyAr.text = receipt.currency.arabic
            purchaseAmountCurrencyEn.text = receipt.currency.english
            statusMessageAr.text = receipt.status_message.arabic
            statusMessageEn.text = receipt.status_message.english
            // approval_code may be null; each ?. chain then passes null to setTextOrHide for all
            // four approval views.
            setTextOrHide(approveCodeLabelAr, receipt.approval_code?.label?.arabic)
            setTextOrHide(approveCodeLabelEn, receipt.approval_code?.label?.english)
            setTextOrHide(approveCodeValueAr, receipt.approval_code?.value?.let { formatNumberToArabic(it) })
            setTextOrHide(approveCodeValueEn, receipt.approval_code?.value)
            verificationMethodAr.text = receipt.verification_method.arabic
            verificationMethodEn.text = receipt.verification_method.english
            endDate.text = receipt.end_date
            endTime.text = receipt.end_time
        }
        // The contactless and merchant-message views are hidden for every receipt, whatever its
        // content.
        with(binding.receiptsContent.receiptTransactionMessage) {
            contactless.contactlessLayout.visibility = View.GONE
            firstMerchantMessageAr.visibility = View.GONE
            firstMerchantMessageEn.visibility = View.GONE
            secondMerchantMessageAr.visibility = View.GONE
            secondMerchantMessageEn.visibility = View.GONE
        }
    }

    /**
     * The width is measured EXACTLY and the height UNSPECIFIED, so the view takes its full content
     * height. For example, width 384 and content 900 tall give a 384×900 ARGB_8888 bitmap of
     * 384·900·4 = 1,382,400 bytes.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(receiptWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Lays the view out at its measured size; drawing without a layout pass would leave the
        // children without bounds.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 exactly, the orientation is set to NOSENSOR; on every other version it is set
        // to LOCKED.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_NOSENSOR else ActivityInfo.SCREEN_ORIENTATION_LOCKED
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFont(binding.root, fontSize)
        transactionReceipt?.let { fillReceipt(it) }
        // Rendering happens synchronously inside onCreate, measuring the view itself instead of
        // waiting for the window's layout pass.
        getBitmapFromView(binding.root).also { action(it) }
        // Swapping in the no-op means onDestroy's null call cannot reach the listener after a
        // bitmap was delivered, and it drops the listener reference.
        action = {}
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy; it reports null only if the callback was not replaced with the
        // no-op first.
        action(null)
    }
}
