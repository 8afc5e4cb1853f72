/*
 * Carries a localized label with a total text and a count, sent through kotlinx serialization or
 * an Android Parcel. writeToParcel and Creator must stay in step, since both handle label, then
 * total, then count.
 */
package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReconciliationLabelField(
    val label: LocalizationField,
    val total: String,
    val count: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        label.writeToParcel(out, flags)
        out.writeString(total)
        out.writeInt(count)
    }

    class Creator : Parcelable.Creator<ReconciliationLabelField> {
        /**
         * Fields are read in the order they were written; a null total in the parcel makes the
         * non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel) = ReconciliationLabelField(
            label = parcelableCreator<LocalizationField>().createFromParcel(parcel),
            total = parcel.readString()!!,
            count = parcel.readInt()
        )

        override fun newArray(size: Int): Array<ReconciliationLabelField?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationLabelField> = Creator()
    }
}
