/*
 * Wraps one SingleFiltersData value as a Parcelable navigation argument that is written and read
 * by hand as a single nested parcelable.
 */
package ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData

data class SingleFiltersArgs(
    val singleFiltersData: SingleFiltersData
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(singleFiltersData, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SingleFiltersArgs> {
        override fun createFromParcel(parcel: Parcel): SingleFiltersArgs =
            SingleFiltersArgs(parcel.readParcelable(SingleFiltersArgs::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SingleFiltersArgs?> = arrayOfNulls(size)
    }
}
