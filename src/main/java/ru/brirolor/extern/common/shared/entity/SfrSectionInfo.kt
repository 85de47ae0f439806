/*
 * Holds four text fields describing a form section and writes them into an Android Parcel as four
 * strings in declaration order; createFromParcel must read them back in that same order.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable

data class SfrSectionInfo(
    val formName: String,
    val formShortName: String,
    val period: String,
    val correction: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(formName)
        dest.writeString(formShortName)
        dest.writeString(period)
        dest.writeString(correction)
    }

    companion object CREATOR : Parcelable.Creator<SfrSectionInfo> {
        override fun createFromParcel(parcel: Parcel): SfrSectionInfo {
            // Each read is asserted non-null, so a null string at any position throws
            // NullPointerException.
            return SfrSectionInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SfrSectionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
