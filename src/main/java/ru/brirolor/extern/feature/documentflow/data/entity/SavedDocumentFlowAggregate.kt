/*
 * Stores parcel-ready snapshots of a document flow's aggregate, with one subtype for each flow
 * kind: demand, letter, chain, Sedo and plain. Each subtype's writeToParcel puts its fields on a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two sides
 * must always change together. After reading, toState maps the snapshot onto the matching
 * DocumentFlowAggregateType and converts the values that type holds in a different form. The Sedo
 * subtype nests its own parcelable sealed hierarchies for state, status and demand status, and the
 * when blocks in its toState mirror them one to one.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.shared.entity.DemandReceiptState
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.DocumentFlowChainType
import ru.brirolor.extern.common.shared.entity.DocumentFlowStatusInfo
import ru.brirolor.extern.common.shared.entity.EmptyResult
import ru.brirolor.extern.common.shared.entity.SickListStatus
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResult
import ru.brirolor.extern.common.shared.repository.model.SignCertificateInfo
import ru.brirolor.extern.common.shared.repository.model.SignCertificatesStatus
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowCertificateState

/**
 * Every subclass implements Parcelable by hand and exposes a static CREATOR field, which Parcel
 * looks up by reflection. The concrete class name that writeParcelable records decides which
 * CREATOR runs on read. Every describeContents in this hierarchy returns 0, so no content flags
 * are reported.
 */
sealed class SavedDocumentFlowAggregate : Parcelable {

    /**
     * Converts a restored snapshot into the in-memory state type. Each subtype returns the
     * DocumentFlowAggregateType subtype of the same name.
     */
    abstract fun toState(): DocumentFlowAggregateType

    /**
     * Snapshot of a demand flow. responseState and checkingState are its only nullable fields, and
     * null there means no completed result was stored.
     */
    data class Demand(
        val demandReceiptState: DemandReceiptState,
        val certificateState: DocumentFlowCertificateState,
        val documents: List<DocumentAggregate.Demand>,
        val signCertificateStatus: SignCertificatesStatus,
        val responseState: EmptyResult?,
        val checkingState: CheckDemandResult?,
        val signCertificatesInfo: List<SignCertificateInfo>
    ) : SavedDocumentFlowAggregate() {

        /**
         * A stored result is wrapped in ILCE.Complete and a null becomes ILCE.Init. For example, a
         * snapshot with checkingState = null restores with checkingState as Init, never as another
         * ILCE case. signCertificatesInfo goes in positionally as the final argument.
         */
        override fun toState(): DocumentFlowAggregateType {
            return DocumentFlowAggregateType.Demand(
                demandReceiptState = demandReceiptState,
                certificateState = certificateState,
                documents = documents,
                signCertificateStatus = signCertificateStatus,
                responseState = responseState?.let { ILCE.Complete(it) } ?: ILCE.Init(),
                checkingState = checkingState?.let { ILCE.Complete(it) } ?: ILCE.Init(),
                signCertificatesInfo
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the wire format: receipt state, certificate state, document count and
         * documents, certificate status, the two optional results, then certificate-info count and
         * entries. createFromParcel reads exactly this sequence, so reordering one side alone
         * shifts every later read onto the wrong field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(demandReceiptState, flags)
            dest.writeParcelable(certificateState, flags)
            // The size goes first so the reader knows how many entries follow. An empty list
            // writes only 0 and no entries.
            dest.writeInt(documents.size)
            documents.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeParcelable(signCertificateStatus, flags)
            // writeParcelable accepts null and records a null marker, which readParcelable returns
            // as null.
            dest.writeParcelable(responseState, flags)
            dest.writeParcelable(checkingState, flags)
            dest.writeInt(signCertificatesInfo.size)
            signCertificatesInfo.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that Parcel requires.
         */
        companion object CREATOR : Parcelable.Creator<Demand> {

            override fun createFromParcel(parcel: Parcel): Demand {
                // The class loader of Demand resolves the nested parcelable classes. The !! throws
                // NullPointerException if a required field was read back as null.
                val demandReceiptState = parcel.readParcelable<DemandReceiptState>(
                    Demand::class.java.classLoader
                )!!
                val certificateState =
                    parcel.readParcelable<DocumentFlowCertificateState>(Demand::class.java.classLoader)!!
                // MutableList(n) runs the lambda n times in index order, so documents come back in
                // written order. With a count of 2, the code reads two documents and then moves on
                // to the certificate status.
                val documents = MutableList(parcel.readInt()) {
                    parcel.readParcelable<DocumentAggregate.Demand>(Demand::class.java.classLoader)!!
                }
                val signCertificateStatus =
                    parcel.readParcelable<SignCertificatesStatus>(Demand::class.java.classLoader)!!
                // These two have no !!, because writeToParcel may have written them as null and
                // they stay null when absent.
                val responseState = parcel.readParcelable<EmptyResult>(Demand::class.java.classLoader)
                val checkingState = parcel.readParcelable<CheckDemandResult>(Demand::class.java.classLoader)
                // The certificate-info count is the last int in this layout and follows directly
                // after the two optional results.
                val signCertificatesInfo = MutableList(parcel.readInt()) {
                    parcel.readParcelable<SignCertificateInfo>(Demand::class.java.classLoader)!!
                }
                return Demand(
                    demandReceiptState,
                    certificateState,
                    documents,
                    signCertificateStatus,
                    responseState,
                    checkingState,
                    signCertificatesInfo
                )
            }

            /**
             * Array factory required by Parcelable.Creator; every slot starts as null.
             */
            override fun newArray(size: Int): Array<Demand?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Snapshot of a letter flow; mainDocumentId is its only nullable field.
     */
    data class Letter(
        val mainDocumentId: String?,
        val isEncrypted: Boolean,
        val description: String,
        val documents: List<DocumentAggregate.Letter>
    ) : SavedDocumentFlowAggregate() {

        /**
         * Each field passes straight through with no conversion.
         */
        override fun toState(): DocumentFlowAggregateType {
            return DocumentFlowAggregateType.Letter(
                mainDocumentId = mainDocumentId,
                isEncrypted = isEncrypted,
                description = description,
                documents = documents
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order: id, encryption flag, description, document count, documents. writeString takes
         * the nullable id directly and writes a null marker when it is absent.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mainDocumentId)
            // The Boolean is stored as an int: 1 for true, 0 for false.
            dest.writeInt(if (isEncrypted) 1 else 0)
            dest.writeString(description)
            dest.writeInt(documents.size)
            documents.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Letter> {

            override fun createFromParcel(parcel: Parcel): Letter {
                val mainDocumentId = parcel.readString()
                // Any non-zero int reads back as true, so the 1 written above restores true and
                // the 0 restores false.
                val isEncrypted = parcel.readInt() != 0
                // description was written non-null, so the !! throws only if the parcel does not
                // follow the layout written above.
                val description = parcel.readString()!!
                val documents = MutableList(parcel.readInt()) {
                    parcel.readParcelable<DocumentAggregate.Letter>(Letter::class.java.classLoader)!!
                }
                return Letter(mainDocumentId, isEncrypted, description, documents)
            }

            override fun newArray(size: Int): Array<Letter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Snapshot of a chain flow: the chain kind plus its documents.
     */
    data class Chain(
        val chainType: DocumentFlowChainType,
        val documents: List<DocumentAggregate.Chain>
    ) : SavedDocumentFlowAggregate() {

        override fun toState(): DocumentFlowAggregateType {
            return DocumentFlowAggregateType.Chain(chainType, documents)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by constant name, so the stored form depends on constant names,
            // not on their declaration order.
            dest.writeString(chainType.name)
            dest.writeInt(documents.size)
            documents.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Chain> {

            override fun createFromParcel(parcel: Parcel): Chain {
                // valueOf throws IllegalArgumentException if the stored name matches no current
                // DocumentFlowChainType constant. For example, a constant whose name differs
                // between write and read cannot be restored.
                val chainType = DocumentFlowChainType.valueOf(parcel.readString()!!)
                val documents = MutableList(parcel.readInt()) {
                    parcel.readParcelable<DocumentAggregate.Chain>(Chain::class.java.classLoader)!!
                }
                return Chain(chainType, documents)
            }

            override fun newArray(size: Int): Array<Chain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Snapshot of a Sedo flow: a required state plus an optional status and an optional demand
     * status. Each is a nested sealed type mirrored under DocumentFlowAggregateType.Sedo.
     */
    data class Sedo(
        val state: State,
        val status: Status?,
        val sedoDemandStatus: SedoDemandStatus?,
    ) : SavedDocumentFlowAggregate() {

        override fun toState(): DocumentFlowAggregateType {
            // Maps each saved state case to its counterpart and passes the document through. The
            // when is exhaustive over the sealed State, so a new case will not compile until it
            // gets a branch here.
            val stateType = when (state) {
                is State.Error -> DocumentFlowAggregateType.Sedo.State.Error(state.documentAggregate)
                is State.Message -> DocumentFlowAggregateType.Sedo.State.Message(state.documentAggregate)
                is State.NoDocument -> DocumentFlowAggregateType.Sedo.State.NoDocument
            }
            // Same one-to-one mapping for status: dated cases carry their date across and the
            // others map to objects. The subject has type Status?, so the null branch keeps an
            // absent status absent and completes the exhaustive when.
            val statusType = when (status) {
                is Status.ExpiryDate -> DocumentFlowAggregateType.Sedo.Status.ExpiryDate(status.date)
                is Status.ExpiryDateExpired -> DocumentFlowAggregateType.Sedo.Status.ExpiryDateExpired
                is Status.ExpiryDateToday -> DocumentFlowAggregateType.Sedo.Status.ExpiryDateToday
                is Status.ExpiryDateTomorrow -> DocumentFlowAggregateType.Sedo.Status.ExpiryDateTomorrow
                is Status.Error -> DocumentFlowAggregateType.Sedo.Status.Error
                is Status.NoDocument -> DocumentFlowAggregateType.Sedo.Status.NoDocument(status.date)
                is Status.ReplyDate -> DocumentFlowAggregateType.Sedo.Status.ReplyDate(status.date)
                is Status.SendDate -> DocumentFlowAggregateType.Sedo.Status.SendDate(status.date)
                is Status.StatusSickListStatus -> {
                    // The sick-list value is handed over unchanged.
                    DocumentFlowAggregateType.Sedo.Status.StatusSickListStatus(sickListStatus = status.sickListStatus)
                }

                is Status.AnswerDeadlineBefore -> {
                    DocumentFlowAggregateType.Sedo.Status.AnswerDeadlineBefore(status.date)
                }

                is Status.AnswerDeadlineToday -> DocumentFlowAggregateType.Sedo.Status.AnswerDeadlineToday
                is Status.AnswerDeadlineTomorrow -> DocumentFlowAggregateType.Sedo.Status.AnswerDeadlineTomorrow
                is Status.ReplyDeadlineDate -> {
                    DocumentFlowAggregateType.Sedo.Status.ReplyDeadlineDate(status.date)
                }

                is Status.RecieptDeadlineDate -> {
                    DocumentFlowAggregateType.Sedo.Status.RecieptDeadlineDate(status.date)
                }

                is Status.RecieptDeadlineToday -> DocumentFlowAggregateType.Sedo.Status.RecieptDeadlineToday
                is Status.RecieptDeadlineTomorrow -> DocumentFlowAggregateType.Sedo.Status.RecieptDeadlineTomorrow
                null -> null
            }
            // Demand status follows the same rule: Sent keeps its date, NotSent maps to an object,
            // and null stays null.
            val sedoDemandStatusType = when (sedoDemandStatus) {
                is SedoDemandStatus.Sent -> {
                    DocumentFlowAggregateType.Sedo.SedoDemandStatus.Sent(sedoDemandStatus.date)
                }

                is SedoDemandStatus.NotSent -> {
                    DocumentFlowAggregateType.Sedo.SedoDemandStatus.NotSent
                }

                null -> null
            }
            // Every converted part is placed in the result, so a round trip through the parcel and
            // toState drops no field.
            return DocumentFlowAggregateType.Sedo(
                state = stateType,
                status = statusType,
                sedoDemandStatus = sedoDemandStatusType
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three parcelables in order: state, status, demand status. Only the last two may write a
         * null marker.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(state, flags)
            dest.writeParcelable(status, flags)
            dest.writeParcelable(sedoDemandStatus, flags)
        }

        companion object CREATOR : Parcelable.Creator<Sedo> {

            override fun createFromParcel(parcel: Parcel): Sedo {
                // state is required, so the !! throws if a null comes back. status and
                // sedoDemandStatus keep a null.
                val state =
                    parcel.readParcelable<State>(Sedo::class.java.classLoader)!!
                val status =
                    parcel.readParcelable<Status>(Sedo::class.java.classLoader)
                val sedoDemandStatus =
                    parcel.readParcelable<SedoDemandStatus>(Sedo::class.java.classLoader)
                return Sedo(state, status, sedoDemandStatus)
            }

            override fun newArray(size: Int): Array<Sedo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Whether the demand was sent, and when it was sent.
         */
        sealed class SedoDemandStatus : Parcelable {

            data class Sent(
                val date: OffsetDateTime
            ) : SedoDemandStatus() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // OffsetDateTime is written with Java serialization. The reader casts it back
                    // with as, which throws if it reads a null or a different type.
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<Sent> {
                    override fun createFromParcel(parcel: Parcel): Sent {
                        return Sent(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<Sent?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Carries no data, yet still writes one int. Its CREATOR must consume exactly that int
             * so later reads from the same parcel stay aligned.
             */
            data object NotSent : SedoDemandStatus() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<NotSent> {
                    override fun createFromParcel(parcel: Parcel): NotSent {
                        // The value is thrown away; this read only moves past the int that
                        // writeToParcel wrote.
                        parcel.readInt()
                        // Returns the single instance, so a restored NotSent matches by both ==
                        // and ===.
                        return NotSent
                    }

                    override fun newArray(size: Int): Array<NotSent?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Which document the Sedo flow shows: an error document, a message document, or none.
         */
        sealed class State : Parcelable {

            /**
             * A plain class whose hand-written equals, hashCode and toString act like those of a
             * one-field data class. Two Errors are equal exactly when their documentAggregate
             * values are equal.
             */
            class Error(
                val documentAggregate: DocumentAggregate.Sedo
            ) : State() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(documentAggregate, flags)
                }

                companion object CREATOR : Parcelable.Creator<Error> {

                    override fun createFromParcel(parcel: Parcel): Error {
                        // The type argument of readParcelable is inferred from the constructor
                        // parameter. The !! rejects a null document.
                        return Error(
                            documentAggregate = parcel.readParcelable(Error::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<Error?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Equality depends only on documentAggregate, which keeps it consistent with
                 * hashCode.
                 */
                override fun equals(other: Any?): Boolean {
                    return other is Error && other.documentAggregate == documentAggregate
                }

                override fun hashCode(): Int {
                    return documentAggregate.hashCode()
                }

                override fun toString(): String {
                    return "Error(documentAggregate=$documentAggregate)"
                }
            }


            /**
             * Same shape as Error. A Message never equals an Error that holds the same document,
             * because equals checks the type first, even though their hash codes match.
             */
            class Message(val documentAggregate: DocumentAggregate.Sedo) : State() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(documentAggregate, flags)
                }

                companion object CREATOR : Parcelable.Creator<Message> {

                    override fun createFromParcel(parcel: Parcel): Message {
                        return Message(
                            documentAggregate = parcel.readParcelable(Message::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<Message?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun equals(other: Any?): Boolean {
                    return other is Message && other.documentAggregate == documentAggregate
                }

                override fun hashCode(): Int {
                    return documentAggregate.hashCode()
                }

                override fun toString(): String {
                    return "Message(documentAggregate=$documentAggregate)"
                }
            }

            /**
             * Holds no document. Like the other object cases, it writes one placeholder int and
             * consumes it again on read.
             */
            data object NoDocument : State() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<NoDocument> {
                    override fun createFromParcel(parcel: Parcel): NoDocument {
                        parcel.readInt()
                        return NoDocument
                    }

                    override fun newArray(size: Int): Array<NoDocument?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Date and deadline labels for a Sedo flow. The dated cases hold an OffsetDateTime and the
         * rest hold nothing.
         */
        sealed class Status : Parcelable {

            /**
             * The dated cases here share one wire form: a single serialized OffsetDateTime, read
             * back with a cast.
             */
            data class ExpiryDate(
                val date: OffsetDateTime
            ) : Status() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<ExpiryDate> {
                    override fun createFromParcel(parcel: Parcel): ExpiryDate {
                        return ExpiryDate(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<ExpiryDate?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object ExpiryDateExpired : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<ExpiryDateExpired> {
                    override fun createFromParcel(parcel: Parcel): ExpiryDateExpired {
                        parcel.readInt()
                        return ExpiryDateExpired
                    }

                    override fun newArray(size: Int): Array<ExpiryDateExpired?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object ExpiryDateToday : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<ExpiryDateToday> {
                    override fun createFromParcel(parcel: Parcel): ExpiryDateToday {
                        parcel.readInt()
                        return ExpiryDateToday
                    }

                    override fun newArray(size: Int): Array<ExpiryDateToday?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object ExpiryDateTomorrow : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<ExpiryDateTomorrow> {
                    override fun createFromParcel(parcel: Parcel): ExpiryDateTomorrow {
                        parcel.readInt()
                        return ExpiryDateTomorrow
                    }

                    override fun newArray(size: Int): Array<ExpiryDateTomorrow?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Shares its simple name with State.Error. In toState the is checks qualify it as
             * Status.Error to keep the two apart.
             */
            data object Error : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Error> {
                    override fun createFromParcel(parcel: Parcel): Error {
                        parcel.readInt()
                        return Error
                    }

                    override fun newArray(size: Int): Array<Error?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Unlike State.NoDocument, this status case carries a date, which toState passes to
             * its counterpart.
             */
            data class NoDocument(
                val date: OffsetDateTime
            ) : Status() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<NoDocument> {
                    override fun createFromParcel(parcel: Parcel): NoDocument {
                        return NoDocument(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<NoDocument?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class ReplyDate(
                val date: OffsetDateTime
            ) : Status() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<ReplyDate> {
                    override fun createFromParcel(parcel: Parcel): ReplyDate {
                        return ReplyDate(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<ReplyDate?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class SendDate(
                val date: OffsetDateTime
            ) : Status() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<SendDate> {
                    override fun createFromParcel(parcel: Parcel): SendDate {
                        return SendDate(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<SendDate?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Wraps a SickListStatus enum value rather than a date.
             */
            data class StatusSickListStatus(
                val sickListStatus: SickListStatus
            ) : Status() {

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Stored by enum name. On read, valueOf throws IllegalArgumentException for a
                    // name that SickListStatus does not define.
                    parcel.writeString(sickListStatus.name)
                }

                companion object CREATOR : Parcelable.Creator<StatusSickListStatus> {
                    override fun createFromParcel(parcel: Parcel): StatusSickListStatus {
                        return StatusSickListStatus(SickListStatus.valueOf(parcel.readString()!!))
                    }

                    override fun newArray(size: Int): Array<StatusSickListStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class AnswerDeadlineBefore(
                val date: OffsetDateTime
            ) : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<AnswerDeadlineBefore> {
                    override fun createFromParcel(parcel: Parcel): AnswerDeadlineBefore {
                        return AnswerDeadlineBefore(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<AnswerDeadlineBefore?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * One of the dateless cases: its wire form is the single int written and read back, so
             * it has no fields to keep in step.
             */
            data object AnswerDeadlineToday : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<AnswerDeadlineToday> {
                    override fun createFromParcel(parcel: Parcel): AnswerDeadlineToday {
                        parcel.readInt()
                        return AnswerDeadlineToday
                    }

                    override fun newArray(size: Int): Array<AnswerDeadlineToday?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object AnswerDeadlineTomorrow : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<AnswerDeadlineTomorrow> {
                    override fun createFromParcel(parcel: Parcel): AnswerDeadlineTomorrow {
                        parcel.readInt()
                        return AnswerDeadlineTomorrow
                    }

                    override fun newArray(size: Int): Array<AnswerDeadlineTomorrow?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class ReplyDeadlineDate(
                val date: OffsetDateTime
            ) : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<ReplyDeadlineDate> {
                    override fun createFromParcel(parcel: Parcel): ReplyDeadlineDate {
                        return ReplyDeadlineDate(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<ReplyDeadlineDate?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data class RecieptDeadlineDate(
                val date: OffsetDateTime
            ) : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeSerializable(date)
                }

                companion object CREATOR : Parcelable.Creator<RecieptDeadlineDate> {
                    override fun createFromParcel(parcel: Parcel): RecieptDeadlineDate {
                        return RecieptDeadlineDate(parcel.readSerializable() as OffsetDateTime)
                    }

                    override fun newArray(size: Int): Array<RecieptDeadlineDate?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object RecieptDeadlineToday : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<RecieptDeadlineToday> {
                    override fun createFromParcel(parcel: Parcel): RecieptDeadlineToday {
                        parcel.readInt()
                        return RecieptDeadlineToday
                    }

                    override fun newArray(size: Int): Array<RecieptDeadlineToday?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            data object RecieptDeadlineTomorrow : Status() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<RecieptDeadlineTomorrow> {
                    override fun createFromParcel(parcel: Parcel): RecieptDeadlineTomorrow {
                        parcel.readInt()
                        return RecieptDeadlineTomorrow
                    }

                    override fun newArray(size: Int): Array<RecieptDeadlineTomorrow?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Snapshot of a plain flow: status info plus two required strings.
     */
    data class Plain(
        val statusInfo: DocumentFlowStatusInfo,
        val caption: String,
        val description: String
    ) : SavedDocumentFlowAggregate() {

        override fun toState(): DocumentFlowAggregateType {
            // Passes all three fields straight through in constructor order.
            return DocumentFlowAggregateType.Plain(statusInfo, caption, description)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as status info, then caption, then description. The reader expects this same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(statusInfo, flags)
            dest.writeString(caption)
            dest.writeString(description);
        }

        companion object CREATOR : Parcelable.Creator<Plain> {

            override fun createFromParcel(parcel: Parcel): Plain {
                // Kotlin evaluates arguments left to right, so the first readString fills caption
                // and the second fills description. Swapping either the writes or these arguments
                // would swap the two texts.
                return Plain(
                    parcel.readParcelable<DocumentFlowStatusInfo>(Plain::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Plain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
