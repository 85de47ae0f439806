/*
 * Holds the banner list and the visibility flag for the close-New-Year-banners dialog, with a
 * Parcelable twin, SavedState, used to save that state. SavedState writes the banner count, then
 * each banner, then the flag as an int, and CREATOR reads them back in that same order.
 */
package ru.brirolor.extern.store.independentState

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.entity.banner.BannerItem

data class BannerState(
    val banners: List<BannerItem>,
    val isVisibleCloseNewYearBannersDialog: Boolean
) {

    data class SavedState(
        val banners: List<BannerItem>,
        val isVisibleCloseNewYearBannersDialog: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so that createFromParcel knows how many banners to read, and
            // the read order must match this write order exactly.
            out.writeInt(banners.size)
            banners.forEach {
                out.writeParcelable(it, flags)
            }
            out.writeInt(if (isVisibleCloseNewYearBannersDialog) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): SavedState {
                    val bannersCount = parcel.readInt()
                    val banners = ArrayList<BannerItem?>(bannersCount)
                    for (i in 0 until bannersCount) {
                        banners.add(
                            parcel.readParcelable(SavedState::class.java.classLoader)
                        )
                    }
                    // The flag is read after all the banners because it was written after them,
                    // and any nonzero int reads back as true.
                    return SavedState(
                        banners = banners as List<BannerItem>,
                        isVisibleCloseNewYearBannersDialog = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
