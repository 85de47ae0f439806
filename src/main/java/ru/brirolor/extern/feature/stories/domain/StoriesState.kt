/*
 * Holds the stories screen state as an ILCE-wrapped NewYearCongratulation. It also has a
 * Parcelable SavedState that writes only the congratulation, which may be null, to a Parcel.
 */
package ru.brirolor.extern.feature.stories.domain

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation
import ru.brirolor.extern.common.shared.store.base.ILCE

data class StoriesState(
    val newYearCongratulation: ILCE<NewYearCongratulation> = ILCE.Init(),
) {
    data class SavedState(
        val newYearCongratulation: NewYearCongratulation?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The single field is written as a Parcelable, so createFromParcel must read it back
            // with readParcelable in the same order.
            out.writeParcelable(newYearCongratulation, flags)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState =
                SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader)
                )


            override fun newArray(size: Int): Array<SavedState?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedState.Creator()
        }

    }
}
