/*
 * Holds one New Year greeting (date, text, viewed and closed flags, picture template) and lets it
 * pass through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: the date as a Serializable, the text, two ints for the flags, then the
 * template's enum name. Template.toBannerUi links each template to the banner UI's own template.
 */
package ru.brirolor.extern.common.shared.repository.model.newYear

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.presentation.banner.BannerItemUi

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
         * Each greeting template has its own banner pictures, e.g. Three maps to Template.Three.
         */
        fun toBannerUi() = when (this) {
            // The when is exhaustive, so a new Template constant without a matching branch stops
            // compilation.
            One -> BannerItemUi.NewYearBanner.Template.One
            Two -> BannerItemUi.NewYearBanner.Template.Two
            Three -> BannerItemUi.NewYearBanner.Template.Three
            Four -> BannerItemUi.NewYearBanner.Template.Four
            Five -> BannerItemUi.NewYearBanner.Template.Five
            Six -> BannerItemUi.NewYearBanner.Template.Six
            Seven -> BannerItemUi.NewYearBanner.Template.Seven
            Eight -> BannerItemUi.NewYearBanner.Template.Eight
            Nine -> BannerItemUi.NewYearBanner.Template.Nine
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeSerializable(date)
            writeString(text)
            // Booleans travel as ints, and createFromParcel treats any nonzero value as true.
            writeInt(if (isViewed) 1 else 0)
            writeInt(if (isClosed) 1 else 0)
            // Stored by name, and valueOf in createFromParcel throws IllegalArgumentException if
            // the name matches no constant.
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
