/*
 * Puts one subscription group into a Parcel as two strings and an int flag, and rebuilds it by
 * reading those three values back in the same order.
 */
package ru.brirolor.extern.common.shared.entity.pushSettings

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionGroup(val groupId: String, val title: String, val isEnabled: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(title)
        // The flag is written as 1 or 0. On read, any nonzero value means enabled.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionGroup> {
        override fun createFromParcel(parcel: Parcel): SubscriptionGroup = SubscriptionGroup(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SubscriptionGroup?> = arrayOfNulls(size)
    }
}
