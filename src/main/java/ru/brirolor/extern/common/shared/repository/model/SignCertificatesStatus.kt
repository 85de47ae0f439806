/*
 * Models the outcome of a certificate lookup: either a list of certificate infos, or one of four
 * fixed failure states, each with a string code. Each subclass is Parcelable on its own with its
 * own CREATOR. Nothing written identifies the subclass, so the reading side must already know
 * which one to expect. The failure objects write a single placeholder int. Their creators read and
 * discard that int, so reads and writes stay balanced, and they return the same singleton.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

sealed class SignCertificatesStatus() : Parcelable {

    data class Success(val certificatesInfo: List<SignCertificateInfo>): SignCertificatesStatus() {

        companion object CREATOR : Parcelable.Creator<Success> {

            /**
             * Reads the count that was written first, then reads that many certificate records
             * through SignCertificateInfo's own creator. For example, a parcel starting with 2
             * followed by two records rebuilds a two-item list, and a count of 0 gives an empty
             * list.
             */
            override fun createFromParcel(parcel: Parcel): Success {
                val size = parcel.readInt()
                val certificateInfo = ArrayList<SignCertificateInfo>(size)
                repeat(size) { certificateInfo.add(SignCertificateInfo.createFromParcel(parcel)) }

                return Success(certificateInfo)
            }

            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }

        /**
         * Success has an empty code; only the failure states carry a non-empty identifier.
         */
        override val code: String = ""

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeInt(certificatesInfo.size)
            // Each entry is written inline using the shared destination and flags, so the records
            // follow the size int back to back.
            certificatesInfo.forEach { it.writeToParcel(destination, flags) }
        }

        override fun describeContents(): Int = 0
    }

    object Unavailable: SignCertificatesStatus() {
        override val code: String = "urn:sign-certificates-status:unavailable"

        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> = object : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(source: Parcel): Unavailable {
                // Consumes the int written by writeToParcel so the parcel position stays in step;
                // its value is ignored.
                source.readInt()
                return Unavailable
            }

            override fun newArray(size: Int): Array<Unavailable?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Forbidden: SignCertificatesStatus() {
        override val code: String = "urn:sign-certificates-status:forbidden"

        @JvmField
        val CREATOR: Parcelable.Creator<Forbidden> = object : Parcelable.Creator<Forbidden> {
            override fun createFromParcel(source: Parcel): Forbidden {
                source.readInt()
                return Forbidden
            }

            override fun newArray(size: Int): Array<Forbidden?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object NoDssCertificates: SignCertificatesStatus() {
        override val code: String = "urn:sign-certificates-status:no-dss-certificates"

        @JvmField
        val CREATOR: Parcelable.Creator<NoDssCertificates> = object : Parcelable.Creator<NoDssCertificates> {
            override fun createFromParcel(source: Parcel): NoDssCertificates {
                source.readInt()
                return NoDssCertificates
            }

            override fun newArray(size: Int): Array<NoDssCertificates?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object NoSuitableCertificates: SignCertificatesStatus() {
        override val code: String = "urn:sign-certificates-status:no-suitable-certificates"

        @JvmField
        val CREATOR: Parcelable.Creator<NoSuitableCertificates> = object : Parcelable.Creator<NoSuitableCertificates> {
            override fun createFromParcel(source: Parcel): NoSuitableCertificates {
                source.readInt()
                return NoSuitableCertificates
            }

            override fun newArray(size: Int): Array<NoSuitableCertificates?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Each subclass overrides this code, and each failure object returns its own constant string.
     */
    abstract val code: String
}
