/*
 * Pairs a demand's status with its reply state and carries the pair through Android Parcels.
 * DemandReplyState writes each part with writeParcelable, which records the concrete subclass's
 * name. That lets reading find the subclass's own CREATOR through the class loader. The order
 * written (status, then reply) must match the order read. Every subtype of the two sealed
 * hierarchies is either a stateless object, which writes one placeholder int and returns the same
 * singleton on read, or a data class with one OffsetDateTime, written as a Serializable and cast
 * back on read.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime

/**
 * Both parts are non-null, and unparcelling enforces that with !!, so a missing part fails with an
 * exception instead of producing a half-built state.
 */
data class DemandReplyState(
    val demandStatus: DemandStatus,
    val replyState: ReplyState
) : Parcelable {
    /**
     * Zero means none of the written content includes file descriptors; every subtype below
     * returns the same.
     */
    override fun describeContents(): Int = 0

    /**
     * with(out) makes the Parcel the receiver. writeParcelable stores each part's class name ahead
     * of its fields, which is how the concrete subtype comes back on read. flags are passed
     * through unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(demandStatus, flags)
        writeParcelable(replyState, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DemandReplyState> {
            // Reads in the same order writeToParcel wrote, demandStatus first and then replyState.
            // This class's class loader lets readParcelable resolve the nested subtypes by name. A
            // null result throws NullPointerException at !!.
            override fun createFromParcel(parcel: Parcel) = DemandReplyState(
                demandStatus = parcel.readParcelable<DemandStatus>(DemandReplyState::class.java.classLoader)!!,
                replyState = parcel.readParcelable<ReplyState>(DemandReplyState::class.java.classLoader)!!
            )

            // Returns an array of nulls of the requested size for the caller to fill, as
            // Parcelable.Creator requires.
            override fun newArray(size: Int) = arrayOfNulls<DemandReplyState>(size)
        }
    }

    /**
     * Each subtype has its own CREATOR because readParcelable looks up the creator on the concrete
     * class it recorded, not on ReplyState.
     */
    sealed class ReplyState : Parcelable {
        object NoReplyState : ReplyState() {
            override fun describeContents(): Int = 0

            /**
             * The int carries no data, so its value does not matter. It must stay paired with the
             * readInt in createFromParcel; otherwise later reads from the same Parcel start at the
             * wrong offset.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NoReplyState> {
                // Consumes the placeholder int and returns the singleton, so `is` and `==` checks
                // against NoReplyState still hold after unparcelling.
                override fun createFromParcel(parcel: Parcel): NoReplyState {
                    parcel.readInt()
                    return NoReplyState
                }

                override fun newArray(size: Int) = arrayOfNulls<NoReplyState>(size)
            }
        }

        /**
         * The date goes through Java serialization because the threetenbp OffsetDateTime is
         * Serializable, not Parcelable.
         */
        data class NeedToSend constructor(val date: OffsetDateTime) : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NeedToSend> {
                    // The cast to a non-null OffsetDateTime throws if the Parcel yields null or
                    // another type, for example when writes and reads get out of step.
                    override fun createFromParcel(parcel: Parcel) = NeedToSend(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<NeedToSend>(size)
                }
            }
        }

        data class Expired(val date: OffsetDateTime) : ReplyState() {
            override fun describeContents(): Int = 0

            /**
             * The expression body returns the Unit from writeSerializable, with the same effect as
             * the block bodies of the other subtypes.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(date)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Expired> {
                    override fun createFromParcel(parcel: Parcel) = Expired(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<Expired>(size)
                }
            }
        }

        /**
         * Same wire layout as NeedToSend: a single serialized date with no marker of its own. Only
         * the class name recorded by writeParcelable tells the two apart.
         */
        data class AnswerDeadlineBefore constructor(val date: OffsetDateTime) : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR = object : android.os.Parcelable.Creator<AnswerDeadlineBefore> {
                    override fun createFromParcel(parcel: Parcel) = AnswerDeadlineBefore(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<AnswerDeadlineBefore>(size)
                }
            }
        }

        /**
         * Stateless like NoReplyState: one placeholder int out, the same int read and discarded,
         * and the singleton returned.
         */
        object AnswerDeadlineToday : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AnswerDeadlineToday> {
                override fun createFromParcel(parcel: Parcel): AnswerDeadlineToday {
                    parcel.readInt()
                    return AnswerDeadlineToday
                }

                override fun newArray(size: Int) = arrayOfNulls<AnswerDeadlineToday>(size)
            }
        }

        /**
         * Follows the placeholder rule of NoReplyState; the writeInt and readInt must change
         * together.
         */
        object AnswerDeadlineTomorrow : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AnswerDeadlineTomorrow> {
                override fun createFromParcel(parcel: Parcel): AnswerDeadlineTomorrow {
                    parcel.readInt()
                    return AnswerDeadlineTomorrow
                }

                override fun newArray(size: Int) = arrayOfNulls<AnswerDeadlineTomorrow>(size)
            }
        }

        /**
         * Carries its date the same way as AnswerDeadlineBefore. A field added here must be
         * written in writeToParcel and read back in this CREATOR in the same order.
         */
        data class NearestAnswerDeadlineBefore constructor(val date: OffsetDateTime) : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(date)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineBefore> {
                    override fun createFromParcel(parcel: Parcel) = NearestAnswerDeadlineBefore(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<NearestAnswerDeadlineBefore>(size)
                }
            }
        }

        /**
         * Another stateless singleton; its placeholder int keeps the written layout uniform with
         * the other objects.
         */
        object NearestAnswerDeadlineToday : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineToday> {
                override fun createFromParcel(parcel: Parcel): NearestAnswerDeadlineToday {
                    parcel.readInt()
                    return NearestAnswerDeadlineToday
                }

                override fun newArray(size: Int) = arrayOfNulls<NearestAnswerDeadlineToday>(size)
            }
        }

        /**
         * Same placeholder pairing as NearestAnswerDeadlineToday.
         */
        object NearestAnswerDeadlineTomorrow : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineTomorrow> {
                override fun createFromParcel(parcel: Parcel): NearestAnswerDeadlineTomorrow {
                    parcel.readInt()
                    return NearestAnswerDeadlineTomorrow
                }

                override fun newArray(size: Int) = arrayOfNulls<NearestAnswerDeadlineTomorrow>(size)
            }
        }

        /**
         * Writes one serialized date and reads it back with a checked cast, like the other
         * date-bearing states.
         */
        data class ReceiptAcceptedDeferred constructor(val date: OffsetDateTime) : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ReceiptAcceptedDeferred> {
                    override fun createFromParcel(parcel: Parcel) = ReceiptAcceptedDeferred(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<ReceiptAcceptedDeferred>(size)
                }
            }
        }

        /**
         * Stateless; unparcelling always yields this one instance.
         */
        object ReceiptDeadlineToday : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ReceiptDeadlineToday> {
                override fun createFromParcel(parcel: Parcel): ReceiptDeadlineToday {
                    parcel.readInt()
                    return ReceiptDeadlineToday
                }

                override fun newArray(size: Int) = arrayOfNulls<ReceiptDeadlineToday>(size)
            }
        }

        /**
         * Stateless; write and read each touch exactly one int.
         */
        object ReceiptDeadlineTomorrow : ReplyState() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ReceiptDeadlineTomorrow> {
                override fun createFromParcel(parcel: Parcel): ReceiptDeadlineTomorrow {
                    parcel.readInt()
                    return ReceiptDeadlineTomorrow
                }

                override fun newArray(size: Int) = arrayOfNulls<ReceiptDeadlineTomorrow>(size)
            }
        }
    }

    /**
     * DemandReplyState writes and reads this part first. Its subtypes follow the same object or
     * date patterns as ReplyState.
     */
    sealed class DemandStatus : Parcelable {
        object NotSent : DemandStatus() {
            override fun describeContents(): Int = 0

            /**
             * Written as an expression body, but like the other objects it writes only the
             * placeholder int.
             */
            override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

            @JvmField
            val CREATOR = object : Parcelable.Creator<NotSent> {
                // Reading the int keeps the Parcel position aligned with what writeToParcel
                // produced before returning the singleton.
                override fun createFromParcel(parcel: Parcel): NotSent {
                    parcel.readInt()
                    return NotSent
                }

                override fun newArray(size: Int) = arrayOfNulls<NotSent>(size)
            }
        }

        /**
         * A non-null date is required, since the creator casts the deserialized value to a
         * non-null OffsetDateTime.
         */
        data class SentPositive(val date: OffsetDateTime) : DemandStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(date)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SentPositive> {
                    // Fails with an exception rather than building SentPositive from a missing or
                    // mistyped date.
                    override fun createFromParcel(parcel: Parcel) = SentPositive(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<SentPositive>(size)
                }
            }
        }

        /**
         * Same layout as SentPositive; only the recorded class name distinguishes the two on read.
         */
        data class SentNegative(val date: OffsetDateTime) : DemandStatus() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) = out.writeSerializable(date)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SentNegative> {
                    override fun createFromParcel(parcel: Parcel) = SentNegative(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int) = arrayOfNulls<SentNegative>(size)
                }
            }
        }
    }
}
