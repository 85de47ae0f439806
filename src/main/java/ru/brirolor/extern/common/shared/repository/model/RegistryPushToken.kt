/*
 * Carries one flag, whether an SMS subscription exists, across Android Parcels as a single int.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

data class RegistryPushToken(val hasSmsSubscription: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RegistryPushToken> {
        override fun createFromParcel(parcel: Parcel): RegistryPushToken {
            return RegistryPushToken(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RegistryPushToken?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; createFromParcel reads this same int and treats any
        // non-zero value as true.
        destination.writeInt(if (hasSmsSubscription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
