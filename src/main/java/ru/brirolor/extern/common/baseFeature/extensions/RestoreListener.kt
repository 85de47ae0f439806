/*
 * A stateless Parcelable singleton used as a marker value: it writes one int, and restoring it
 * yields this same object, so identity checks still hold after state restore.
 */
package ru.brirolor.extern.common.baseFeature.extensions

import android.os.Parcel
import android.os.Parcelable

internal object RestoreListener : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RestoreListener> = object : Parcelable.Creator<RestoreListener> {

        override fun createFromParcel(parcel: Parcel): RestoreListener {
            parcel.readInt()
            return RestoreListener // Must return same instance
        }

        override fun newArray(size: Int): Array<RestoreListener?> = arrayOfNulls(size)
    }
}
