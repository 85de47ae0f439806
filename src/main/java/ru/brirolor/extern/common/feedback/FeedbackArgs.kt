/*
 * FeedbackArgs is a parcelable argument holding the initial feedback type. The type is written to
 * the parcel as the enum constant's name and read back with valueOf.
 */
package ru.brirolor.extern.common.feedback

import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.common.feedback.domain.FeedbackType

data class FeedbackArgs(val initialType: FeedbackType) : Parcelable {

    /**
     * valueOf throws if the stored name matches no FeedbackType constant, so writer and reader
     * need the same enum.
     */
    constructor(parcel: Parcel) : this(FeedbackType.valueOf(parcel.readString()!!))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(initialType.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<FeedbackArgs> {
        override fun createFromParcel(parcel: Parcel): FeedbackArgs {
            return FeedbackArgs(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackArgs?> {
            return arrayOfNulls(size)
        }
    }
}
