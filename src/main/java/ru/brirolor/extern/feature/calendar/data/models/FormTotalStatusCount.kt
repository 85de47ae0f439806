/*
 * Six per-form report counters, made Parcelable so they can be stored inline inside a CalendarForm
 * parcel. The counters are written as six ints and read back in that same order, with no marker,
 * so both sides must stay in step.
 */
package ru.brirolor.extern.feature.calendar.data.models

import android.os.Parcel
import android.os.Parcelable

data class FormTotalStatusCount(
        val totalNotSentCount: Int,
        val totalSentCount: Int,
        val totalSuccessCount: Int,
        val totalDeclinedCount: Int,
        val totalRebukeCount: Int,
        val totalNotSentAfterDeadlineCount: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order of these six writes is the layout that createFromParcel relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(totalNotSentCount)
        writeInt(totalSentCount)
        writeInt(totalSuccessCount)
        writeInt(totalDeclinedCount)
        writeInt(totalRebukeCount)
        writeInt(totalNotSentAfterDeadlineCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormTotalStatusCount> {
            // Reads the six ints in the order they were written. This also works when called from
            // inside CalendarForm's read, since the parcel's read position is just past the fields
            // before it.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                FormTotalStatusCount(
                        totalNotSentCount = readInt(),
                        totalSentCount = readInt(),
                        totalSuccessCount = readInt(),
                        totalDeclinedCount = readInt(),
                        totalRebukeCount = readInt(),
                        totalNotSentAfterDeadlineCount = readInt()
                )
            }

            // Creates an array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<FormTotalStatusCount>(size)
        }
    }
}
