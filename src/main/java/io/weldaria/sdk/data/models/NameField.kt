package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
/**
 * Represents a named field with a type identifier.
 *
 * @property name Localized name of the field
 * @property id Identifier of the field with flexible type parameter
 */
data class NameField<T : Any>(
    val name: LocalizationField,
    val id: T
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * id goes through writeValue, so T must be a type that Parcel.writeValue supports. The write
   * order, name then id, must match createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    name.writeToParcel(dest,flags)
    dest.writeValue(id)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NameField<*>> = Creator()
  }

  class Creator : Parcelable.Creator<NameField<*>> {
    /**
     * The result is NameField<*> because T is not known when reading. A null id throws through !!.
     */
    override fun createFromParcel(parcel: Parcel): NameField<*> {
      return NameField (
          parcelableCreator<LocalizationField>().createFromParcel(parcel),
          parcel.readValue(NameField::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<NameField<*>?> {
      return arrayOfNulls(size)
    }
  }
}
