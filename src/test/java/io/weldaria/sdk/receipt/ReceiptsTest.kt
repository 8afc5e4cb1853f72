/*
 * Tests how receipts are turned into images and JSON under Robolectric, using fixed fixtures: a
 * merchant, a reconciliation receipt with two card schemes, and an approved transaction. toImage
 * asks the system to start a rendering activity and reports a bitmap through BitmapListener.
 * render plays the system's part by launching that recorded intent, after which the test checks
 * the bitmap width and the bound views. The last test round-trips both receipt types through
 * toJson and kotlinx.serialization.
 */
package io.weldaria.sdk.receipt

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.weldaria.sdk.data.models.LabelField
import io.weldaria.sdk.data.models.LocalizationField
import io.weldaria.sdk.data.models.Merchant
import io.weldaria.sdk.data.models.ReconciliationLabelField
import io.weldaria.sdk.data.models.ReconciliationReceipt
import io.weldaria.sdk.data.models.ReconciliationSchemes
import io.weldaria.sdk.data.models.ReconciliationSchemesDetails
import io.weldaria.sdk.data.models.TransactionReceipt
import io.weldaria.sdk.receipt.reconcile.ReconcileReceiptActivity
import io.weldaria.sdk.receipt.reconcile.ReconcileSchemeAdapter
import io.weldaria.sdk.receipt.transaction.TransactionReceiptActivity
import io.weldaria.sdk.utils.ReceiptUtilsKt
import io.weldaria.sdk.utils.listeners.BitmapListener
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ReceiptsTest {
    /**
     * The application is both the context given to toImage and the place where Robolectric records
     * the activities it was asked to start.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val merchant = Merchant("M-7", LocalizationField("متجر", "Shop"), LocalizationField("جدة", "Jeddah"), "5999")
    /**
     * Each listener result is appended, including null. single() checks that one render gave one
     * result, and last() reads the newest after a repeat.
     */
    private val bitmaps = mutableListOf<Bitmap?>()
    private val listener = object : BitmapListener {
        override fun result(bitmap: Bitmap?) { bitmaps += bitmap }
    }

    /**
     * The same English text fills both localizations, so either language field can be asserted
     * with it.
     */
    private fun label(english: String, total: String, count: Int) =
        ReconciliationLabelField(LocalizationField(english, english), total, count)

    /**
     * The first details block carries posCount for DEBIT and TOTAL and is shown as the POS side.
     * The second block is fixed host data: 12.00 debit plus 1.00 credit gives 13.00 total over 4.
     */
    private fun scheme(name: String, posCount: Int) = ReconciliationSchemes(
        LabelField(LocalizationField("ar-$name", name), name),
        ReconciliationSchemesDetails(label("DEBIT", "10.00", posCount), label("CREDIT", "0.00", 0), label("TOTAL", "10.00", posCount)),
        ReconciliationSchemesDetails(label("DEBIT", "12.00", 3), label("CREDIT", "1.00", 1), label("TOTAL", "13.00", 4)))

    /**
     * mada has 3 POS transactions and VISA has 0, so one card shows data and the other is expected
     * to show its no-data layout even though its host block has values.
     */
    private val reconciliation = ReconciliationReceipt("r-1", "2026-12-16", "21:00:00", merchant, "T-9", "000042", "107",
        listOf(scheme("mada", 3), scheme("VISA", 0)))

    private val transaction = TransactionReceipt("t-1", merchant, "T-9", "BANK-1", "2026-12-16", "20:00:00", "2026-12-16",
        "20:00:05", "000007", "RRN-1", "107", LocalizationField("مدى", "mada"), "4847 ****", "12/30",
        LocalizationField("شراء", "PURCHASE"), LabelField(LocalizationField("المبلغ", "AMOUNT"), "45.99"),
        LocalizationField("ريال", "SAR"), true, LocalizationField("مقبولة", "APPROVED"),
        LabelField(LocalizationField("رمز", "CODE"), "123456"), LocalizationField("لا", "NONE"))

    /** Starts the activity that toImage asked for, as the system would. */
    private fun <T : android.app.Activity> render(type: Class<T>): T {
        // Robolectric only records started activities, so nextStartedActivity takes the intent
        // toImage sent. Running the activity to resumed is what makes it render and deliver the
        // bitmap before this returns.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    @Config(qualifiers = "h1000dp") // the window is tall enough to lay out both scheme cards below the header
    fun reconciliationReceiptRendersItsSchemesAtTheGivenWidth() {
        ReceiptUtilsKt.toImage(reconciliation, app, 500, 1, listener)
        val activity = render(ReconcileReceiptActivity::class.java)
        assertEquals(500, bitmaps.single()!!.width)
        assertEquals("T-9", activity.binding.terminalId.text.toString())
        assertEquals("Shop", activity.binding.merchantInfo.merchantNameEn.text.toString())
        val cards = activity.binding.layoutReconcileContent.rvCardScheme
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, which
        // is why the test needs the taller window.
        val mada = (cards.findViewHolderForAdapterPosition(0) as ReconcileSchemeAdapter.ReconciliationViewHolder).binding
        val visa = (cards.findViewHolderForAdapterPosition(1) as ReconcileSchemeAdapter.ReconciliationViewHolder).binding
        // Expected values for mada: a POS count of 3 from its first block, the host total of 13.00
        // from its second, and the data layout visible.
        assertEquals(listOf("3", "13.00", View.VISIBLE), listOf(mada.totalPos.text.toString(), mada.totalHost.text.toString(), mada.availableDataLayout.visibility))
        assertEquals(View.GONE to View.VISIBLE, visa.availableDataLayout.visibility to visa.noDataLayout.visibility)

        // A null width is expected to still produce a 500 px bitmap. last() reads this second
        // result because bitmaps keeps both.
        ReceiptUtilsKt.toImage(reconciliation, app, null, 1, listener)
        render(ReconcileReceiptActivity::class.java)
        assertEquals(500, bitmaps.last()!!.width)
    }

    @Test
    fun approvedTransactionReceiptRendersItsFields() {
        ReceiptUtilsKt.toImage(transaction, app, 320, 1, listener)
        val activity = render(TransactionReceiptActivity::class.java)
        assertEquals(320, bitmaps.single()!!.width)
        val body = activity.binding.receiptsContent.receiptTransactionBody
        // The Arabic amount field must show 45.99 in Arabic-Indic digits, while the English field
        // keeps Western digits.
        assertEquals(listOf("45.99", "٤٥.٩٩", "123456", "APPROVED"), listOf(body.purchaseAmountValueEn.text, body.purchaseAmountValueAr.text,
            body.approveCodeValueEn.text, body.statusMessageEn.text).map { it.toString() })
        assertEquals("RRN-1", activity.binding.receiptsContent.receiptTransactionHeader.retrievalReferenceNumber.text.toString())
    }

    @Test
    fun receiptsToJsonDecodeBackEqual() {
        // The test passes only if the decoded receipt equals the fixture. That means toJson must
        // write every field the decoder needs to rebuild it.
        assertEquals(transaction, Json.decodeFromString<TransactionReceipt>(ReceiptUtilsKt.toJson(transaction)))
        assertEquals(reconciliation, Json.decodeFromString<ReconciliationReceipt>(ReceiptUtilsKt.toJson(reconciliation)))
    }
}
