/*
 * Represents the result of choosing a certificate for the document flow as a Parcelable sealed
 * hierarchy: either Success holding a Certificate, or one of two data-free states. Success nests
 * the certificate's own parcel encoding, and the two objects write a single marker int that is
 * read back and dropped, returning the singleton.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.Certificate

sealed class DocumentFlowCertificateState : Parcelable {

    data class Success(
        val value: Certificate
    ) : DocumentFlowCertificateState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable records the Certificate's class name before its data so the reader
            // can locate its CREATOR, and the flags are passed through unchanged.
            dest.writeParcelable(value, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                // The class loader of Success resolves the Certificate class by name; the non-null
                // assertion throws NullPointerException if the parcel held null.
                override fun createFromParcel(source: Parcel): Success =
                    Success(source.readParcelable<Certificate>(Success::class.java.classLoader)!!)
                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
        }
    }

    object NoCertificates : DocumentFlowCertificateState() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoCertificates> = object : Parcelable.Creator<NoCertificates> {
            override fun createFromParcel(source: Parcel): NoCertificates {
                // Reading the marker keeps the parcel position where writeToParcel left it.
                source.readInt()
                return NoCertificates
            }
            override fun newArray(size: Int): Array<NoCertificates?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Its encoding is the same as NoCertificates, so only the class, and therefore the CREATOR
     * used, tells the two apart.
     */
    object NoDecryptionCertificate : DocumentFlowCertificateState() {
        @JvmField
        val CREATOR: Parcelable.Creator<NoDecryptionCertificate> = object : Parcelable.Creator<NoDecryptionCertificate> {
            override fun createFromParcel(source: Parcel): NoDecryptionCertificate {
                source.readInt()
                return NoDecryptionCertificate
            }
            override fun newArray(size: Int): Array<NoDecryptionCertificate?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }
}
