/*
 * Renders a reconciliation receipt into a bitmap off screen and hands it to a caller's listener.
 * linkToBitmap stores the receipt, width, font size and callback in companion fields, then starts
 * this activity. onCreate fills the layout from those fields, measures it at the stored width,
 * draws it into a bitmap, passes that bitmap to the callback, resets the callback and finishes.
 * The companion state is shared by all requests, so a second linkToBitmap before the first
 * onCreate replaces the first request's receipt and listener.
 */
package io.weldaria.sdk.receipt.reconcile

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.databinding.ActivityReconciliationReceiptBinding
import io.weldaria.sdk.utils.listeners.BitmapListener
import io.weldaria.sdk.utils.FontRatioKt.setFont
import kotlinx.coroutines.launch

internal class ReconcileReceiptActivity : AppCompatActivity() {
    companion object {
        /**
         * The receipt passes through this static field, not the intent; when it is null, onCreate
         * still renders and delivers the unfilled layout.
         */
        private var reconciliationReceipt: ReconciliationReceipt? = null

        private var action: (Bitmap?) -> Unit = {}
        private var fontSize = 1
        /**
         * Exact pixel width used in measuring; it keeps its last value across calls.
         */
        private var receiptWidth = 384


        fun linkToBitmap(
            context: Context,
            reconciliationReceipt: ReconciliationReceipt,
            width: Int?,
            listener: BitmapListener,
            size: Int
        ) {
            action = { listener.result(it) }
            fontSize = size
            // A null width keeps the previous value, e.g. an earlier call with 576 and then one
            // with null still renders at 576 (384 if never set).
            width?.let { receiptWidth = width }
            ReconcileReceiptActivity.reconciliationReceipt = reconciliationReceipt
            val intent = Intent(context, ReconcileReceiptActivity::class.java)
            intent.putExtra("fontSize", size)
            intent.putExtra("receiptWidth", width)
            // Required because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityReconciliationReceiptBinding

    private fun fillReceipt(receipt: ReconciliationReceipt) {

        // Set transaction timestamp
        binding.startDate.text = receipt.date
        binding.startTime.text = receipt.time

        // Set merchant ID and TID
        binding.merchantId.text = receipt.merchant.id
        binding.terminalId.text = receipt.tid
        binding.merchantCategoryCode.text = receipt.merchant.category_code
        binding.systemTraceAuditNumber.text = receipt.system_trace_audit_number
        binding.posSoftwareVersionNumber.text = receipt.pos_software_version_number

        // lifecycleScope runs on Dispatchers.Main.immediate, so from onCreate this block runs at
        // once, before the bitmap is captured.
        lifecycleScope.launch {
            val reconcileSchemeAdapter = ReconcileSchemeAdapter(receipt.schemes)
            binding.layoutReconcileContent.rvCardScheme.adapter = reconcileSchemeAdapter
        }

        // GONE views take no space, so these hidden sections add no height to the measured bitmap.
        binding.receiptTransactionMessage.contactless.contactlessLayout.visibility = View.GONE

        binding.receiptTransactionMessage.textviewStarsFirst.visibility = View.GONE
        binding.receiptTransactionMessage.textviewStarsTwo.visibility = View.GONE
        binding.receiptTransactionMessage.firstMerchantMessageEn.visibility = View.GONE
        binding.receiptTransactionMessage.firstMerchantMessageAr.visibility = View.GONE

        binding.receiptTransactionMessage.secondMerchantMessageAr.visibility = View.GONE
        binding.receiptTransactionMessage.secondMerchantMessageEn.visibility = View.GONE

    }

    private fun getBitmapFromView(view: View): Bitmap {
        // In onCreate nothing has been laid out yet, so measure and layout are done by hand; an
        // UNSPECIFIED height lets the view report its full content height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(receiptWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), paint)
        view.draw(canvas)
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 8.0 exactly gets NOSENSOR; every other version gets LOCKED.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_NOSENSOR else ActivityInfo.SCREEN_ORIENTATION_LOCKED
        super.onCreate(savedInstanceState)


        binding = ActivityReconciliationReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFont(binding.root, fontSize)

        reconciliationReceipt?.let { receipt ->
            fillReceipt(receipt)

            binding.merchantInfo.merchantNameAr.text = receipt.merchant.name.arabic
            binding.merchantInfo.merchantNameEn.text = receipt.merchant.name.english
            binding.merchantInfo.merchantAddressAr.text = receipt.merchant.address.arabic
            binding.merchantInfo.merchantAddressEn.text = receipt.merchant.address.english


        }

        // Capture and delivery happen synchronously here; resetting action afterwards keeps
        // onDestroy's null from reaching the listener after success.
        getBitmapFromView(binding.root).also { action(it) }
        action = {}

        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener gets null only if the activity is destroyed before action is reset in
        // onCreate.
        action(null)
    }


}
