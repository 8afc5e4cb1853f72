/*
 * Carries a total and a list of reconciliation items, sent through kotlinx serialization or an
 * Android Parcel. In the parcel, the total comes first, then the item count, then each item in
 * list order, and Creator reads them back the same way.
 */
package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReconciliationList(val total: Int, val reconciliations: List<ReconciliationItem> = emptyList()) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        // The length prefix lets Creator size the list: two items are written as total, 2, item,
        // item.
        out.writeInt(reconciliations.size)
        reconciliations.forEach {
            it.writeToParcel(out, flags)
        }

    }

    class Creator : Parcelable.Creator<ReconciliationList> {
        /**
         * Named arguments are evaluated in source order, so total is read before the length
         * prefix.
         */
        override fun createFromParcel(parcel: Parcel) = ReconciliationList(
            total = parcel.readInt(),
            reconciliations = List(parcel.readInt()) {
                parcelableCreator<ReconciliationItem>().createFromParcel(parcel)
            })


        override fun newArray(size: Int): Array<ReconciliationList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationList> = Creator()
    }
}
