/*
 * Holds a link and a result type, and can be passed in a Parcel. The type is sent by its enum
 * constant name, and both fields take part in equality.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

class CheckDemandResult(
    val link: String,
    val type: CheckDemandResultType
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckDemandResult) return false

        if (link != other.link) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckDemandResult(link=$link, type=$type)"
    }

    /**
     * CheckDemandResultType.valueOf throws IllegalArgumentException when the name read matches no
     * constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CheckDemandResultType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        // The name goes in the parcel instead of the ordinal, so reading it back depends on the
        // constant's name.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckDemandResult> {
            override fun createFromParcel(parcel: Parcel): CheckDemandResult {
                return CheckDemandResult(parcel)
            }

            override fun newArray(size: Int): Array<CheckDemandResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
