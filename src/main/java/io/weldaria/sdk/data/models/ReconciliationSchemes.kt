package io.weldaria.sdk.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Represents the reconciliation scheme details.
 *
 * @property name The label field for the scheme name.
 * @property pos Details for the POS reconciliation.
 * @property host Details for the host reconciliation.
 */
@Serializable
data class ReconciliationSchemes(
    val name: LabelField<String>,
    val pos: ReconciliationSchemesDetails,
    val host: ReconciliationSchemesDetails
) : Parcelable {
    /**
     * Implementation of Parcelable interface
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        name.writeToParcel(dest, flags)
        pos.writeToParcel(dest, flags)
        host.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReconciliationSchemes> = Creator()
    }

    class Creator : Parcelable.Creator<ReconciliationSchemes> {
        /**
         * The cast is unchecked because of type erasure, so a wrong inner type shows up only where
         * the value is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ReconciliationSchemes {
            // Reads must follow the order in writeToParcel: name, then pos, then host. pos and
            // host share a type, so swapping them would not fail; it would only exchange their
            // values.
            return ReconciliationSchemes(
                parcelableCreator<LabelField<String>>().createFromParcel(source) as LabelField<String>,
                ReconciliationSchemesDetails.CREATOR.createFromParcel(source),
                ReconciliationSchemesDetails.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ReconciliationSchemes?> {
            return arrayOfNulls(size)
        }
    }
}
