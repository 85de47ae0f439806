/*
 * Room table row for a certificate, keyed by thumbprint and holding its DSS application type,
 * which can also be passed between Android components as a Parcelable.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType

@Entity
data class CryptoCertificateEntity(

    @PrimaryKey
    val thumbprint: String,

    val applicationType: DssApplicationType

) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The enum is restored from its name
     * through valueOf, which throws on a name with no matching constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DssApplicationType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbprint)
        parcel.writeString(applicationType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CryptoCertificateEntity> {

        override fun createFromParcel(parcel: Parcel): CryptoCertificateEntity {
            return CryptoCertificateEntity(parcel)
        }

        override fun newArray(size: Int): Array<CryptoCertificateEntity?> {
            return arrayOfNulls(size)
        }

    }

}
