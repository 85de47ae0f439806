/*
 * Describes one signing certificate and parcels it field by field: serial number, thumbprint,
 * optional legal status, optional subject name and expiry. createFromParcel reads the fields back
 * in the same fixed order.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime

data class SignCertificateInfo(
    val serialNumber: String,
    val thumbprint: String,
    val legalStatus: LegalStatus?,
    val subjectFio: String?,
    val validTo: OffsetDateTime
): Parcelable {

    companion object CREATOR : Parcelable.Creator<SignCertificateInfo> {

        override fun createFromParcel(parcel: Parcel): SignCertificateInfo = SignCertificateInfo(
            serialNumber = parcel.readString()!!,
            thumbprint = parcel.readString()!!,
            legalStatus = if (parcel.readInt() != 0) LegalStatus.valueOf(parcel.readString()!!) else null,
            subjectFio = parcel.readString(),
            validTo = parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<SignCertificateInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(destination: Parcel, flags: Int) {
        destination.writeString(serialNumber)
        destination.writeString(thumbprint)
        // The nullable enum is written as a presence flag: 1 followed by its name, or 0 alone. The
        // reader checks this flag before it reads a name, which keeps both sides aligned.
        legalStatus?.let {
            destination.writeInt(1)
            destination.writeString(it.name)
        } ?: destination.writeInt(0)
        // subjectFio may be null, and writeString and readString carry null directly, so no flag
        // is needed here.
        destination.writeString(subjectFio)
        destination.writeSerializable(validTo)
    }

    override fun describeContents(): Int = 0
}
