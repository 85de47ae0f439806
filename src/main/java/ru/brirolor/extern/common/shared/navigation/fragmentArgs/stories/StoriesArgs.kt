/*
 * Passes a chosen story feature between screens as a Parcelable argument. The outer class writes
 * its Feature as a nested parcelable, and each Feature subclass writes its own fields. NewYear is
 * the only subclass and carries a date.
 */
package ru.brirolor.extern.common.shared.navigation.fragmentArgs.stories

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class StoriesArgs(
    val feature: Feature
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(feature, flags)
    }

    override fun describeContents(): Int = 0

    sealed class Feature : Parcelable {
        data class NewYear(val date: LocalDate) : Feature() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The threetenbp LocalDate is Serializable, so it goes in through
                // writeSerializable, and createFromParcel must cast readSerializable back to
                // LocalDate.
                parcel.writeSerializable(date)
            }

            companion object CREATOR : Parcelable.Creator<NewYear> {
                override fun createFromParcel(parcel: Parcel): NewYear =
                    NewYear(parcel.readSerializable() as LocalDate)

                override fun newArray(size: Int): Array<NewYear?> = arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoriesArgs> {
        override fun createFromParcel(parcel: Parcel): StoriesArgs =
            StoriesArgs(parcel.readParcelable(StoriesArgs::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<StoriesArgs?> = arrayOfNulls(size)
    }
}
