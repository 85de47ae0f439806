/*
 * Organization is a parcelable record that also serves as a paging item, with its id as the unique
 * id. In the parcel it is stored as four strings, then an int flag, then the status name only when
 * the flag is nonzero. The constructor and writeToParcel must keep this same order.
 */
package ru.brirolor.extern.common.domain.models.organization

import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.common.domain.models.paging.PaginationItem

data class Organization(
    val id: String,
    val name: String,
    val inn: String,
    val kpp: String,
    val status: CalendarOrganizationStatus?,
) : PaginationItem, Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a flag of 0 gives a null status.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else CalendarOrganizationStatus.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(name)
        writeString(inn)
        writeString(kpp)
        // Writes flag 1 and then the enum name, or only flag 0 when status is null.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val uniqueId: String
        get() = id

    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            return Organization(parcel)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
