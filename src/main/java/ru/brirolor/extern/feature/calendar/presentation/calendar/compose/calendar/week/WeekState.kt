/*
 * Describes a calendar's week as a fixed initial day plus a current day that can change, and lets
 * Compose keep it across saved state. The companion Saver turns any WeekState into a parcelable
 * SaveModel of two longs. It rebuilds a DefaultWeekState from those longs.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.week

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.saveable.Saver
import org.threeten.bp.LocalDate

interface WeekState {

    val initialWeekDay: LocalDate

    /**
     * Unlike initialWeekDay this is mutable, and the saver stores whatever value it holds at save
     * time.
     */
    var currentWeekDay: LocalDate

    companion object {

        // Both dates are kept as epoch days.
        val saver = Saver<WeekState, SaveModel>(
            save = {
                SaveModel(
                    initialWeekDay = it.initialWeekDay.toEpochDay(),
                    currentWeekDay = it.currentWeekDay.toEpochDay()
                )
            },
            restore = {
                DefaultWeekState(
                    initialWeekDay = LocalDate.ofEpochDay(it.initialWeekDay),
                    currentWeekDay = LocalDate.ofEpochDay(it.currentWeekDay)
                )
            }
        )

        @SuppressLint("ParcelCreator")
        data class SaveModel(
            val initialWeekDay: Long,
            val currentWeekDay: Long
        ): Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    // The write order must match the read order in createFromParcel,
                    // initialWeekDay first; swapping either side would swap the two dates on
                    // restore.
                    writeLong(initialWeekDay)
                    writeLong(currentWeekDay)
                }
            }

            companion object CREATOR : Parcelable.Creator<SaveModel>{
                override fun createFromParcel(parcel: Parcel): SaveModel =
                    SaveModel(
                        initialWeekDay = parcel.readLong(),
                        currentWeekDay = parcel.readLong()
                    )

                override fun newArray(size: Int): Array<SaveModel?> = arrayOfNulls(size)
            }
        }
    }
}
