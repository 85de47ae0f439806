/*
 * Holds one document-flow entry for the calendar feature (organization and form short names,
 * recipient, send time, report status and correction) so it can be passed between Android
 * components as a Parcelable. Equality, hash and string form are written by hand over all eight
 * fields. Writing and reading must keep the same field order, because a Parcel stores values by
 * position and not by name.
 */
package ru.brirolor.extern.feature.calendar.data.models.documentFlow

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.OffsetDateTime

class CalendarDocumentFlow(
    val id: String,
    val organizationShortName: String,
    val formShortName: String,
    val recipient: String,
    val sendDate: OffsetDateTime,
    val reportStatus: CalendarDocumentFlowReportStatus,
    val correctionNumber: Int,
    val correctionTitle: String
) : Parcelable {

    /**
     * Two entries are equal only when all eight fields match; sendDate is compared with
     * OffsetDateTime.equals, which also compares the offset, so the same instant in two offsets
     * counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDocumentFlow) return false

        if (id != other.id) return false
        if (organizationShortName != other.organizationShortName) return false
        if (formShortName != other.formShortName) return false
        if (recipient != other.recipient) return false
        if (sendDate != other.sendDate) return false
        if (reportStatus != other.reportStatus) return false
        if (correctionNumber != other.correctionNumber) return false
        if (correctionTitle != other.correctionTitle) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, so equal entries always hash alike; correctionNumber
     * is an Int and is added as it is, without a hashCode call.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + organizationShortName.hashCode()
        result = 31 * result + formShortName.hashCode()
        result = 31 * result + recipient.hashCode()
        result = 31 * result + sendDate.hashCode()
        result = 31 * result + reportStatus.hashCode()
        result = 31 * result + correctionNumber
        result = 31 * result + correctionTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDocumentFlow(id=$id, organizationShortName=$organizationShortName, " +
            "formShortName=$formShortName, recipient=$recipient, sendDate=$sendDate, " +
            "reportStatus=$reportStatus, correctionNumber=$correctionNumber, " +
            "correctionTitle=$correctionTitle)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel; sendDate is written as a Serializable, and
     * reportStatus as its constant name, so renaming a constant breaks reading of parcels written
     * before the rename.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(organizationShortName)
        parcel.writeString(formShortName)
        parcel.writeString(recipient)
        parcel.writeSerializable(sendDate)
        parcel.writeString(reportStatus.name)
        parcel.writeInt(correctionNumber)
        parcel.writeString(correctionTitle)
    }

    companion object CREATOR : Parcelable.Creator<CalendarDocumentFlow> {

        /**
         * Reads the fields back in write order; a null string fails on !!, a status name with no
         * matching constant makes valueOf throw IllegalArgumentException, and a non-OffsetDateTime
         * value fails the cast.
         */
        override fun createFromParcel(parcel: Parcel): CalendarDocumentFlow {
            return CalendarDocumentFlow(
                id = parcel.readString()!!,
                organizationShortName = parcel.readString()!!,
                formShortName = parcel.readString()!!,
                recipient = parcel.readString()!!,
                sendDate = parcel.readSerializable() as OffsetDateTime,
                reportStatus = CalendarDocumentFlowReportStatus.valueOf(parcel.readString()!!),
                correctionNumber = parcel.readInt(),
                correctionTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CalendarDocumentFlow?> {
            return arrayOfNulls(size)
        }
    }
}
