/*
 * Pairs a certificate thumbprint with its serial number as a Parcelable value. Equality and hash
 * use both strings. The Parcel form is the two strings, thumbprint first.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

class CertificateInfo(
    val thumbprint: String,
    val serialNumber: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CertificateInfo) return false

        if (thumbprint != other.thumbprint) return false
        if (serialNumber != other.serialNumber) return false

        return true
    }

    /**
     * For example, the result is 31 times the thumbprint's hash plus the serial number's hash.
     */
    override fun hashCode(): Int {
        var result = thumbprint.hashCode()
        result = 31 * result + serialNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "CertificateInfo(thumbprint=$thumbprint, serialNumber=$serialNumber)"
    }

    /**
     * Reads in the same order writeToParcel writes. A null string in the parcel fails at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbprint)
        parcel.writeString(serialNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateInfo> {
            override fun createFromParcel(parcel: Parcel): CertificateInfo {
                return CertificateInfo(parcel)
            }

            override fun newArray(size: Int): Array<CertificateInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
