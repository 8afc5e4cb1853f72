/*
 * Wraps a reported count and a list of TransactionBanner, whose JSON key is "transactions" and
 * which defaults to empty when absent. As a Parcel it writes count, then the list size, then each
 * banner back to back, and CREATOR reads the same sequence. count and the list size are kept
 * separately and never compared.
 */
package io.weldaria.sdk.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class TransactionBannerList(
    val count: Int,
    @SerialName("transactions")
    val transactionBanners: List<TransactionBanner> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionBannerList> =
            object : Parcelable.Creator<TransactionBannerList> {
                override fun createFromParcel(parcel: Parcel): TransactionBannerList {
                    return TransactionBannerList(
                        parcel.readInt(),
                        parcel.readInt().let { size ->
                            ArrayList<TransactionBanner>(size).apply {
                                repeat(size) {
                                    add(TransactionBanner.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<TransactionBannerList?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeInt(transactionBanners.size)
        transactionBanners.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
