/*
 * Sends a titled list of subscription groups through an Android Parcel by writing the title, the
 * group count and then each group, and rebuilds it by reading those values back in the same order.
 */
package ru.brirolor.extern.common.shared.entity.pushSettings

import android.os.Parcel
import android.os.Parcelable

data class NotificationSettings(val title: String, val groups: List<SubscriptionGroup>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count tells createFromParcel how many groups to read, so it must come before them.
        parcel.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationSettings> {
        override fun createFromParcel(parcel: Parcel): NotificationSettings {
            val title = parcel.readString()
            val size = parcel.readInt()
            val groups = MutableList(size) { SubscriptionGroup.CREATOR.createFromParcel(parcel) }

            return NotificationSettings(title!!, groups)
        }

        override fun newArray(size: Int): Array<NotificationSettings?> = arrayOfNulls(size)
    }
}
