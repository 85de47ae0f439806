/*
 * Carries the result of a reply-with-signature step (send hrefs, a check href, a task id, a
 * request URL and the certificate used) with value equality and Parcel support. The Parcel order
 * is sendHref, checkHref, taskId, certificate, requestUrl, and this differs from the constructor
 * order. createFromParcel passes named arguments and must read in the Parcel order.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.model

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo

class ReplyWithSignResult(
    val checkHref: String,
    val taskId: String,
    val requestUrl: String,
    val sendHref: List<String>,
    val certificate: CertificateInfo,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyWithSignResult) return false

        // All five fields must match. sendHref is compared as a list, so two lists with the same
        // hrefs in a different order are not equal.
        if (sendHref != other.sendHref) return false
        if (checkHref != other.checkHref) return false
        if (taskId != other.taskId) return false
        if (certificate != other.certificate) return false
        if (requestUrl != other.requestUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sendHref.hashCode()
        result = 31 * result + checkHref.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + certificate.hashCode()
        result = 31 * result + requestUrl.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(sendHref)
        dest.writeString(checkHref)
        dest.writeString(taskId)
        // Writes the certificate as a nested Parcelable and passes on the caller's flags.
        dest.writeParcelable(certificate, flags)
        dest.writeString(requestUrl)
    }

    override fun toString(): String {
        return "ReplyWithSignResult(sendHref=$sendHref, checkHref=$checkHref, taskId=$taskId, " +
            "certificate=$certificate, requestUrl=$requestUrl)"
    }

    companion object CREATOR : Parcelable.Creator<ReplyWithSignResult> {

        override fun createFromParcel(parcel: Parcel): ReplyWithSignResult {
            // Reads in the same order that writeToParcel writes. The certificate is looked up with
            // this class's class loader, and each !! throws if a value comes back null.
            return ReplyWithSignResult(
                sendHref = parcel.createStringArrayList()!!,
                checkHref = parcel.readString()!!,
                taskId = parcel.readString()!!,
                certificate = parcel.readParcelable<CertificateInfo>(ReplyWithSignResult::class.java.classLoader)!!,
                requestUrl = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ReplyWithSignResult?> = arrayOfNulls(size)
    }
}
