package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Represents the details of reconciliation schemes.
 *
 * @property debit The reconciliation label field for debit transactions.
 * @property credit The reconciliation label field for credit transactions.
 * @property total The reconciliation label field for total transactions.
 */
@Serializable
data class ReconciliationSchemesDetails(
    val debit: ReconciliationLabelField,
    val credit: ReconciliationLabelField,
    val total: ReconciliationLabelField
) : Parcelable {
    /**
     * Implementation of Parcelable interface
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written back to back with no marker, so a new field must go at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        debit.writeToParcel(dest, flags)
        credit.writeToParcel(dest, flags)
        total.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationSchemesDetails> = Creator()
    }

    class Creator : Parcelable.Creator<ReconciliationSchemesDetails> {
        override fun createFromParcel(source: Parcel): ReconciliationSchemesDetails {
            // All three fields share a type and are read back only by position, so this order must
            // match writeToParcel. A mismatch silently swaps debit, credit and total instead of
            // failing.
            return ReconciliationSchemesDetails(
                ReconciliationLabelField.CREATOR.createFromParcel(source),
                ReconciliationLabelField.CREATOR.createFromParcel(source),
                ReconciliationLabelField.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ReconciliationSchemesDetails?> {
            return arrayOfNulls(size)
        }
    }
}
