/*
 * Holds one transaction summary that can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in exactly that order, so adding, removing or reordering a field means
 * changing both together. The enum is stored by its name and each Boolean as an Int.
 */
package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.weldaria.sdk.utils.enums.TransactionType
import kotlinx.serialization.Serializable

@Serializable
data class TransactionBanner(
    val uuid: String,
    val scheme: String,
    val pan: String,
    val amount_authorized: String,
    val currency: LocalizationField,
    val transaction_type: TransactionType,
    val is_approved: Boolean,
    val is_reversed: Boolean,
    val start_date: String,
    val start_time: String,
    val customer_reference_number: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionBanner> = object : Parcelable.Creator<TransactionBanner> {
            override fun createFromParcel(parcel: Parcel): TransactionBanner {
                // Non-null fields use !!, so reading a null string throws; only
                // customer_reference_number, which may be written as null, is read without it.
                return TransactionBanner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcelableCreator<LocalizationField>().createFromParcel(parcel),
                    TransactionType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TransactionBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(scheme)
        out.writeString(pan)
        out.writeString(amount_authorized)
        // Written inline with no class name, which is why createFromParcel reads it straight
        // through parcelableCreator.
        currency.writeToParcel(out, flags)
        out.writeString(transaction_type.name)
        out.writeInt(if (is_approved) 1 else 0)
        out.writeInt(if (is_reversed) 1 else 0)
        out.writeString(start_date)
        out.writeString(start_time)
        out.writeString(customer_reference_number)
    }
}
