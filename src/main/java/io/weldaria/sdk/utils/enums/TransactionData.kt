/*
 * Carries a nullable list of transaction receipts and a nullable new-transaction flag, and is both
 * serializable and hand-coded as Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same sequence of ints in the same order: a presence marker for each field, then the
 * receipt count and each receipt, then the flag as 0 or 1.
 */
package io.weldaria.sdk.utils.enums

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import io.weldaria.sdk.data.models.TransactionReceipt
import kotlinx.serialization.Serializable

@Serializable
data class TransactionData(
    val receipts: List<TransactionReceipt>?,
    val isNewTransaction: Boolean?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A null list writes only marker 0, while an empty list writes 1 then size 0, so the two stay
    // distinct after a round trip.
    when (receipts) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        out.writeInt(receipts.size)
        receipts.forEach { it.writeToParcel(out, flags) }
      }
    }
    when (isNewTransaction) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        // For example, false writes 1 then 0, while null writes just 0.
        out.writeInt(if (isNewTransaction) 1 else 0)
      }
    }
  }

  override fun toString(): String =
      "TransactionData(receipts=${receipts}, isNewTransaction=${isNewTransaction})"

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransactionData> =
        object : Parcelable.Creator<TransactionData> {
          override fun createFromParcel(parcel: Parcel): TransactionData =
              TransactionData(
                  receipts =
                      when (parcel.readInt()) {
                        0 -> null
                        else ->
                            (0 until parcel.readInt()).map {
                              parcelableCreator<TransactionReceipt>().createFromParcel(parcel)
                            }
                      },
                  isNewTransaction =
                      when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                      }
              )

          override fun newArray(size: Int): Array<TransactionData?> = arrayOfNulls(size)
        }
  }
}
