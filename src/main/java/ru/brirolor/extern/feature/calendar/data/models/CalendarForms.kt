/*
 * Groups the calendar forms that share one deadline date and makes the group Parcelable. The date
 * is written first, then a count, then each form inline, and the creator reads them back in that
 * order.
 */
package ru.brirolor.extern.feature.calendar.data.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class CalendarForms(
        val deadLineDate: LocalDate,
        val forms: List<CalendarForm>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The threeten LocalDate is written as a Serializable, so the reader has to cast it back.
        parcel.writeSerializable(deadLineDate)
        parcel.writeInt(forms.size)
        // Each form writes its own fields straight into this parcel, with no size or type marker
        // around it.
        forms.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarForms> {
            // The cast fails if the first value is not a LocalDate, for example when the write and
            // read orders differ.
            override fun createFromParcel(parcel: Parcel) = CalendarForms(
                    deadLineDate = parcel.readSerializable() as LocalDate,
                    forms = parcel.readInt().let { size ->
                        ArrayList<CalendarForm>(size).also {
                            // Reads exactly as many forms as were counted, each through
                            // CalendarForm's creator.
                            repeat(size) { _ ->
                                it.add(
                                        CalendarForm.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<CalendarForms>(size)
        }
    }
}
