/*
 * Holds one dated congratulation message with its viewed and closed flags and its template, and
 * lets Android pass it between components as a Parcel. writeToParcel and createFromParcel must
 * agree field by field, in this order: date, text, isViewed, isClosed, template.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.repository.model.newYear.NewYearCongratulation

data class NewYearCongratulationEntity(val date: LocalDate,
                                       val text: String,
                                       val isViewed: Boolean,
                                       val isClosed: Boolean,
                                       val template: NewYearCongratulation.Template) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NewYearCongratulationEntity> {
        override fun createFromParcel(parcel: Parcel): NewYearCongratulationEntity {
            // Reads the fields in exactly the order writeToParcel writes them. The non-null
            // assertions throw if the parcel holds a null string, and valueOf throws if the
            // template name is unknown.
            return NewYearCongratulationEntity(
                    date = parcel.readSerializable() as LocalDate,
                    text = parcel.readString()!!,
                    isViewed = parcel.readInt() != 0,
                    isClosed = parcel.readInt() != 0,
                    template = NewYearCongratulation.Template.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NewYearCongratulationEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeSerializable(date)
        destination.writeString(text)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        destination.writeInt(if (isViewed) 1 else 0)
        destination.writeInt(if (isClosed) 1 else 0)
        // The template is stored by its enum name so the reader can rebuild it with valueOf.
        destination.writeString(template.name)
    }
}
