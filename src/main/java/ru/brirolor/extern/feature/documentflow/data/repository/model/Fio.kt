/*
 * Holds a person's surname, name and patronymic, turns them into one display string, and lets them
 * travel in an Android Parcel. toString, equals and hashCode all read the same three fields.
 * writeToParcel and CREATOR must keep the same field order.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.model

import android.os.Parcel
import android.os.Parcelable

class Fio(
    val name: String,
    val surname: String,
    val patronymic: String,
) : Parcelable {

    /**
     * Parts go in the order surname, name, patronymic, and blank parts are skipped so no extra
     * spaces appear: surname "A", blank name and patronymic "C" give "A C", and all blank gives
     * "".
     */
    override fun toString(): String = buildList {
        if (surname.isNotBlank()) {
            add(surname)
        }
        if (name.isNotBlank()) {
            add(name)
        }
        if (patronymic.isNotBlank()) {
            add(patronymic)
        }
    }.joinToString(" ")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fio) return false

        if (name != other.name) return false
        if (surname != other.surname) return false
        if (patronymic != other.patronymic) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + surname.hashCode()
        result = 31 * result + patronymic.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, surname, then patronymic, and createFromParcel reads them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(patronymic)
    }

    companion object CREATOR : Parcelable.Creator<Fio> {
        override fun createFromParcel(parcel: Parcel): Fio {
            // Each !! throws if a null string was written, since the constructor takes only
            // non-null values.
            return Fio(
                name = parcel.readString()!!,
                surname = parcel.readString()!!,
                patronymic = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Fio?> = arrayOfNulls(size)
    }
}
