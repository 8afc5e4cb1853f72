package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
/**
 * Represents a merchant entity with localized information.
 *
 * @property id Unique identifier for the merchant
 * @property name Localized merchant name
 * @property address Localized merchant address
 * @property category_code Merchant's business category code
 */
data class Merchant(
    val id: String,
    val name: LocalizationField,
    val address: LocalizationField,
    val category_code: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here must match Creator.createFromParcel: id, name, address, then category_code.
   * Any mismatch misreads every later field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(id);
      name.writeToParcel(dest, flags);
      address.writeToParcel(dest, flags);
      dest.writeString(category_code);
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Merchant> = Creator()
  }

  class Creator : Parcelable.Creator<Merchant> {
    /**
     * A null id or category_code in the parcel throws a NullPointerException through !!, so both
     * must always be written non-null.
     */
    override fun createFromParcel(parcel: Parcel): Merchant {
      return Merchant(
          parcel.readString()!!,
          parcelableCreator<LocalizationField>().createFromParcel(parcel),
          parcelableCreator<LocalizationField>().createFromParcel(parcel),
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Merchant?> {
      return arrayOfNulls(size)
    }
  }
}
