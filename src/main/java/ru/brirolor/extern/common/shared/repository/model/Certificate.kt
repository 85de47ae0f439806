/*
 * Describes a certificate by id, DSS flag, thumbprint, serial number and expiry time, and makes it
 * Parcelable. The fields are @JvmField, so Java code reads them directly without getters. Equality
 * and hashCode use all five fields. Parcel writing and reading follow one fixed order: id, flag as
 * an Int, thumbprint, serial number, then the expiry written as a Serializable object.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime

class Certificate(
    @JvmField val id: String,
    @JvmField val isDss: Boolean,
    @JvmField val thumbprint: String,
    @JvmField val serialNumber: String,
    @JvmField val validTo: OffsetDateTime
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Certificate) return false

        if (id != other.id) return false
        if (isDss != other.isDss) return false
        if (thumbprint != other.thumbprint) return false
        if (serialNumber != other.serialNumber) return false
        if (validTo != other.validTo) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result + hash, starting from the id's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isDss.hashCode()
        result = 31 * result + thumbprint.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + validTo.hashCode()
        return result
    }

    override fun toString(): String {
        return "Certificate(id=$id, isDss=$isDss, thumbprint=$thumbprint, serialNumber=$serialNumber, validTo=$validTo)"
    }

    /**
     * The expiry comes back through readSerializable and a cast. An object of another type there
     * throws ClassCastException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as OffsetDateTime
    ) {
    }

    /**
     * This order must match the Parcel constructor exactly; reordering either side mixes up values
     * or fails the cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isDss) 1 else 0)
        parcel.writeString(thumbprint)
        parcel.writeString(serialNumber)
        parcel.writeSerializable(validTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Certificate> {
            override fun createFromParcel(parcel: Parcel): Certificate {
                return Certificate(parcel)
            }

            override fun newArray(size: Int): Array<Certificate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
