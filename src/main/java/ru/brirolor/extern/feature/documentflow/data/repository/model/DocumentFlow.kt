/*
 * Holds one document flow record, with its dates, contractor, organization and sick-list details,
 * as an immutable value that can sit in paged lists and travel through Android Parcels. Equality
 * and hashing cover every constructor property, while the paging key uses only id and
 * organizationId. writeToParcel and the CREATOR companion must handle the fields in the same
 * order. Nullable enum-like values and fio are preceded by an int flag (0 for null, 1 for
 * present). Those values travel by name, dates as Serializable objects, and the section list as a
 * count followed by each item.
 */
package ru.brirolor.extern.feature.documentflow.data.repository.model

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.domain.models.paging.PaginationItem
import ru.brirolor.extern.common.shared.entity.ReceiptStatus
import ru.brirolor.extern.common.shared.entity.SfrSectionInfo
import ru.brirolor.extern.common.shared.entity.SickListStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowExtendedStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowType
import ru.brirolor.extern.repository.model.DocumentFlowContractorType

/**
 * Non-null String and date properties are required here, so createFromParcel enforces them with !!
 * and a non-null cast; the constructor itself checks nothing beyond the declared types.
 */
class DocumentFlow(
    val id: String,
    val accountId: String,
    val period: String,
    val correction: String,
    val type: DocumentFlowType?,
    val status: DocumentFlowStatus?,
    val successState: DocumentFlowSuccessState?,
    val formName: String,
    val formShortName: String,
    val sendDate: OffsetDateTime,
    val replyTillDate: OffsetDateTime?,
    val replyDeadlineDate: OffsetDateTime?,
    val receiptDate: OffsetDateTime?,
    val replyDate: OffsetDateTime?,
    val receiptDeadlineDate: OffsetDateTime?,
    val expiryDate: OffsetDateTime?,
    val cuReplyTillDate: OffsetDateTime?,
    val lastChangeDate: OffsetDateTime,
    val contractorName: String,
    val contractorCode: String,
    val contractorType: DocumentFlowContractorType?,
    val organizationId: String,
    val organizationName: String,
    val organizationInn: String,
    val organizationKpp: String,
    val extendedStatus: DocumentFlowExtendedStatus?,
    val snils: String?,
    val sickListNumber: String?,
    val sickListStatus: SickListStatus?,
    val fio: Fio?,
    val sfrSectionInfos: List<SfrSectionInfo>,
    val registrationNumber: String?,
    val receiptStatus: ReceiptStatus?
) : PaginationItem, Parcelable {

    /**
     * Joins the two strings with no separator. For example, id "a1" with organizationId "o7" gives
     * "a1o7", so the same id under another organization yields a different key.
     */
    override val uniqueId: String
        get() = id + organizationId

    /**
     * Compares all 33 properties one by one and returns on the first difference. The class is
     * final, so the is-check alone rules out other types. Dates use OffsetDateTime equality, which
     * also compares the offset, so the same instant written with two different offsets counts as
     * unequal. The list comparison checks elements in order using their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentFlow) return false

        if (id != other.id) return false
        if (accountId != other.accountId) return false
        if (period != other.period) return false
        if (correction != other.correction) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (successState != other.successState) return false
        if (formName != other.formName) return false
        if (formShortName != other.formShortName) return false
        if (sendDate != other.sendDate) return false
        if (replyTillDate != other.replyTillDate) return false
        if (replyDeadlineDate != other.replyDeadlineDate) return false
        if (receiptDate != other.receiptDate) return false
        if (replyDate != other.replyDate) return false
        if (receiptDeadlineDate != other.receiptDeadlineDate) return false
        if (expiryDate != other.expiryDate) return false
        if (cuReplyTillDate != other.cuReplyTillDate) return false
        if (lastChangeDate != other.lastChangeDate) return false
        if (contractorName != other.contractorName) return false
        if (contractorCode != other.contractorCode) return false
        if (contractorType != other.contractorType) return false
        if (organizationId != other.organizationId) return false
        if (organizationName != other.organizationName) return false
        if (organizationInn != other.organizationInn) return false
        if (organizationKpp != other.organizationKpp) return false
        if (extendedStatus != other.extendedStatus) return false
        if (snils != other.snils) return false
        if (sickListNumber != other.sickListNumber) return false
        if (sickListStatus != other.sickListStatus) return false
        if (fio != other.fio) return false
        if (sfrSectionInfos != other.sfrSectionInfos) return false
        if (registrationNumber != other.registrationNumber) return false
        if (receiptStatus != other.receiptStatus) return false

        return true
    }

    /**
     * Folds the same 33 properties that equals checks, in the same order, as result = 31 * result
     * + hash, so equal objects always get equal hashes. A null property adds 0. Int overflow wraps
     * silently, which is harmless for hashing. For example, if result is 5 after id, accountId
     * then makes it 155 plus accountId's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + correction.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (successState?.hashCode() ?: 0)
        result = 31 * result + formName.hashCode()
        result = 31 * result + formShortName.hashCode()
        result = 31 * result + sendDate.hashCode()
        result = 31 * result + (replyTillDate?.hashCode() ?: 0)
        result = 31 * result + (replyDeadlineDate?.hashCode() ?: 0)
        result = 31 * result + (receiptDate?.hashCode() ?: 0)
        result = 31 * result + (replyDate?.hashCode() ?: 0)
        result = 31 * result + (receiptDeadlineDate?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (cuReplyTillDate?.hashCode() ?: 0)
        result = 31 * result + lastChangeDate.hashCode()
        result = 31 * result + contractorName.hashCode()
        result = 31 * result + contractorCode.hashCode()
        result = 31 * result + (contractorType?.hashCode() ?: 0)
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + organizationName.hashCode()
        result = 31 * result + organizationInn.hashCode()
        result = 31 * result + organizationKpp.hashCode()
        result = 31 * result + (extendedStatus?.hashCode() ?: 0)
        result = 31 * result + (snils?.hashCode() ?: 0)
        result = 31 * result + (sickListNumber?.hashCode() ?: 0)
        result = 31 * result + (sickListStatus?.hashCode() ?: 0)
        result = 31 * result + (fio?.hashCode() ?: 0)
        result = 31 * result + sfrSectionInfos.hashCode()
        result = 31 * result + (registrationNumber?.hashCode() ?: 0)
        result = 31 * result + (receiptStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order; a null property appears as the text null, and
     * nested values use their own toString.
     */
    override fun toString(): String {
        return "DocumentFlow(id=$id, accountId=$accountId, period=$period, correction=$correction, " +
                "type=$type, status=$status, successState=$successState, formName=$formName, " +
                "formShortName=$formShortName, sendDate=$sendDate, replyTillDate=$replyTillDate, " +
                "replyDeadlineDate=$replyDeadlineDate, receiptDate=$receiptDate, replyDate=$replyDate, " +
                "receiptDeadlineDate=$receiptDeadlineDate, expiryDate=$expiryDate, " +
                "cuReplyTillDate=$cuReplyTillDate, lastChangeDate=$lastChangeDate, " +
                "contractorName=$contractorName, contractorCode=$contractorCode, " +
                "contractorType=$contractorType, organizationId=$organizationId, " +
                "organizationName=$organizationName, organizationInn=$organizationInn, " +
                "organizationKpp=$organizationKpp, extendedStatus=$extendedStatus, " +
                "snils=$snils, sickListNumber=$sickListNumber, sickListStatus=$sickListStatus, " +
                "fio=$fio, sfrSectionInfos=$sfrSectionInfos, registrationNumber=$registrationNumber, " +
                "receiptStatus=$receiptStatus)"
    }

    /**
     * Zero means the parcel holds no file descriptors needing special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is a contract with createFromParcel: adding, removing or reordering a
     * field on one side without the other shifts every later read and corrupts the rebuilt object
     * or makes it throw.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(accountId)
        out.writeString(period)
        out.writeString(correction)
        // The presence flag lets the reader know whether a name string follows; without it, a null
        // would leave the reader unable to tell where the next field begins.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status.name)
        }
        if (successState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(successState.name)
        }
        out.writeString(formName)
        out.writeString(formShortName)
        // Nullable dates need no flag, because writeSerializable accepts null and readSerializable
        // hands it back as null.
        out.writeSerializable(sendDate)
        out.writeSerializable(replyTillDate)
        out.writeSerializable(replyDeadlineDate)
        out.writeSerializable(receiptDate)
        out.writeSerializable(replyDate)
        out.writeSerializable(receiptDeadlineDate)
        out.writeSerializable(expiryDate)
        out.writeSerializable(cuReplyTillDate)
        out.writeSerializable(lastChangeDate)
        out.writeString(contractorName)
        out.writeString(contractorCode)
        if (contractorType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(contractorType.name)
        }
        out.writeString(organizationId)
        out.writeString(organizationName)
        out.writeString(organizationInn)
        out.writeString(organizationKpp)
        if (extendedStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(extendedStatus.name)
        }
        // writeString stores null directly, so these nullable strings are read back with
        // readString and no flag.
        out.writeString(snils)
        out.writeString(sickListNumber)
        if (sickListStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sickListStatus.name)
        }
        // fio is written inline through its own writeToParcel, so no class name is stored, and the
        // reader must call Fio.CREATOR directly rather than readParcelable.
        if (fio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fio.writeToParcel(out, flags)
        }
        // The count comes first so the reader knows how many items to read. writeParcelable stores
        // each item's class name, which is why the reader passes a class loader to resolve it.
        out.writeInt(sfrSectionInfos.size)
        sfrSectionInfos.forEach { out.writeParcelable(it, flags) }
        out.writeString(registrationNumber)
        if (receiptStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(receiptStatus.name)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DocumentFlow> {
        /**
         * Reads values in exactly the write order. A required string that comes back null throws
         * NullPointerException at !!, and an unknown enum name makes valueOf throw
         * IllegalArgumentException. For example, a type flag of 0 yields null and the next int
         * read is already the status flag.
         */
        override fun createFromParcel(parcel: Parcel): DocumentFlow {
            return DocumentFlow(
                id = parcel.readString()!!,
                accountId = parcel.readString()!!,
                period = parcel.readString()!!,
                correction = parcel.readString()!!,
                type = if (parcel.readInt() == 0) null else DocumentFlowType.valueOf(parcel.readString()!!),
                status = if (parcel.readInt() == 0) null else DocumentFlowStatus.valueOf(parcel.readString()!!),
                successState = if (parcel.readInt() == 0) null else DocumentFlowSuccessState.valueOf(parcel.readString()!!),
                formName = parcel.readString()!!,
                formShortName = parcel.readString()!!,
                sendDate = parcel.readSerializable() as OffsetDateTime,
                replyTillDate = parcel.readSerializable() as OffsetDateTime?,
                replyDeadlineDate = parcel.readSerializable() as OffsetDateTime?,
                receiptDate = parcel.readSerializable() as OffsetDateTime?,
                replyDate = parcel.readSerializable() as OffsetDateTime?,
                receiptDeadlineDate = parcel.readSerializable() as OffsetDateTime?,
                expiryDate = parcel.readSerializable() as OffsetDateTime?,
                cuReplyTillDate = parcel.readSerializable() as OffsetDateTime?,
                lastChangeDate = parcel.readSerializable() as OffsetDateTime,
                contractorName = parcel.readString()!!,
                contractorCode = parcel.readString()!!,
                contractorType = if (parcel.readInt() == 0) null else DocumentFlowContractorType.valueOf(parcel.readString()!!),
                organizationId = parcel.readString()!!,
                organizationName = parcel.readString()!!,
                organizationInn = parcel.readString()!!,
                organizationKpp = parcel.readString()!!,
                extendedStatus = if (parcel.readInt() == 0) null else DocumentFlowExtendedStatus.valueOf(parcel.readString()!!),
                snils = parcel.readString(),
                sickListNumber = parcel.readString(),
                sickListStatus = if (parcel.readInt() == 0) null else SickListStatus.valueOf(parcel.readString()!!),
                fio = if (parcel.readInt() == 0) null else Fio.CREATOR.createFromParcel(parcel),
                sfrSectionInfos = (0 until parcel.readInt()).map { parcel.readParcelable<SfrSectionInfo>(DocumentFlow::class.java.classLoader) as SfrSectionInfo },
                registrationNumber = parcel.readString(),
                receiptStatus = if (parcel.readInt() == 0) null else ReceiptStatus.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for Android to fill when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<DocumentFlow?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
