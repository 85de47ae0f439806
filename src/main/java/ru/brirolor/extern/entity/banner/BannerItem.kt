/*
 * Defines a sealed parcelable banner model whose New Year variant writes its date, text, viewed
 * flag and template to a Parcel and reads them back in the same order through its CREATOR.
 */
package ru.brirolor.extern.entity.banner

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation

sealed class BannerItem : Parcelable {
    data class NewYearBannerItem(
        val date: LocalDate,
        val text: String,
        val isViewed: Boolean,
        val template: NewYearCongratulation.Template
    ) : BannerItem() {

        /**
         * Fields are read back positionally, so this write order must stay in step with
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(date)
            dest.writeString(text)
            // The flag travels as an int, and any non-zero value reads back as true.
            dest.writeInt(if (isViewed) 1 else 0)
            // The template travels by enum name, so valueOf throws if that constant is later
            // renamed or removed.
            dest.writeString(template.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<NewYearBannerItem> {
            override fun createFromParcel(parcel: Parcel): NewYearBannerItem = NewYearBannerItem(
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!,
                parcel.readInt() != 0,
                NewYearCongratulation.Template.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<NewYearBannerItem?> = arrayOfNulls(size)
        }
    }
}
