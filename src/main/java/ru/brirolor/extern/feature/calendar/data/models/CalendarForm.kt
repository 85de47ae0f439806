/*
 * One report form with its organizations, period data and status counters, made Parcelable so it
 * can be passed between Android components. Fields are written and read in a fixed order, and the
 * nested counters and organizations are stored inline in the same parcel.
 */
package ru.brirolor.extern.feature.calendar.data.models

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.domain.models.organization.Organization

data class CalendarForm(
        val id: Int,
        val organizations: List<Organization>,
        val formFullName: String,
        val formShortName: String,
        val periodicity: String,
        val periodYear: Int,
        val periodNumber: Int,
        val totalStatusCount: FormTotalStatusCount,
        val deadlineTitle: String,
        val periodTitle: String
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in CREATOR exactly. Moving, adding or removing a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        // The count goes first so the reader knows how many organizations to read back; for
        // example, 3 organizations write 3 and then three parcelables.
        writeInt(organizations.size)
        organizations.forEach { writeParcelable(it, flags) }
        writeString(formFullName)
        writeString(formShortName)
        writeString(periodicity)
        writeInt(periodYear)
        writeInt(periodNumber)
        // The counters are written inline with no class name, so the reader must call
        // FormTotalStatusCount.CREATOR directly at this same position.
        totalStatusCount.writeToParcel(this, flags)
        writeString(deadlineTitle)
        writeString(periodTitle)

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CalendarForm> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                CalendarForm(
                        id = readInt(),
                        organizations = readInt().let { size ->
                            ArrayList<Organization>(size).also { list ->
                                repeat(size) {
                                    // Reading a null organization throws on the !!, so the list
                                    // never contains nulls.
                                    val organization = readParcelable<Organization>(CalendarForm::class.java.classLoader)
                                    list.add(organization!!)
                                }
                            }
                        },
                        formFullName = readString()!!,
                        formShortName = readString()!!,
                        periodicity = readString()!!,
                        periodYear = readInt(),
                        periodNumber = readInt(),
                        totalStatusCount = FormTotalStatusCount.CREATOR.createFromParcel(parcel),
                        deadlineTitle = readString()!!,
                        periodTitle = readString()!!
                )
            }

            // Creates an array of nulls of the requested size for typed Parcelable arrays.
            override fun newArray(size: Int) = arrayOfNulls<CalendarForm>(size)
        }
    }
}
