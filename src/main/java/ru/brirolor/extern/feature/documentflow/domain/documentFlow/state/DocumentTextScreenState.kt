/*
 * Holds a title and text for display and parcels them as two strings, title first, read back in
 * the same order.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import android.os.Parcel
import android.os.Parcelable

data class DocumentTextScreenState(
    val title: String,
    val text: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<DocumentTextScreenState> {
        override fun createFromParcel(parcel: Parcel): DocumentTextScreenState = with(parcel) {
            DocumentTextScreenState(
                title = readString()!!,
                text = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DocumentTextScreenState?> = arrayOfNulls(size)
    }
}
