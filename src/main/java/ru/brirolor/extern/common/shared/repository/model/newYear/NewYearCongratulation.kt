package ru.brirolor.extern.common.shared.repository.model.newYear

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class NewYearCongratulation(
    val date: LocalDate,
    val text: String,
    val isViewed: Boolean,
    val isClosed: Boolean,
    val template: Template
) : Parcelable {

    enum class Template {
        One,
        Two,
        Three,
        Four,
        Five,
        Six,
        Seven,
        Eight,
        Nine;

        /**
         * Banner number follows declaration order from 1 to 9, e.g. Three maps to 3.
         */
        fun toBannerUi() = when (this) {
            One -> 1
            Two -> 2
            Three -> 3
            Four -> 4
            Five -> 5
            Six -> 6
            Seven -> 7
            Eight -> 8
            Nine -> 9
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel exactly. The template is written by name, so
     * renaming a constant breaks reading older parcels.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(date)
            writeString(text)
            // Booleans are written as 1 or 0 and read back as non-zero.
            writeInt(if (isViewed) 1 else 0)
            writeInt(if (isClosed) 1 else 0)
            writeString(template.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<NewYearCongratulation> {
        override fun createFromParcel(source: Parcel): NewYearCongratulation {
            return NewYearCongratulation(
                date = source.readSerializable() as LocalDate,
                text = source.readString()!!,
                isViewed = source.readInt() != 0,
                isClosed = source.readInt() != 0,
                template = Template.valueOf(source.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<out NewYearCongratulation?>? = arrayOfNulls(size)

    }

}
