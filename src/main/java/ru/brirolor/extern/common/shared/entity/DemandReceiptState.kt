/*
 * Holds a demand's state as three parts and moves it between Android components through a Parcel:
 * an optional receipt status, a demand status from a closed set, and a reply state. DemandStatus
 * is a sealed hierarchy of one dateless singleton and eight variants that each carry a single
 * OffsetDateTime. Each variant writes its own payload and pairs it with a CREATOR that reads the
 * payload back. The outer writeToParcel and createFromParcel must handle the fields in the same
 * order, because a Parcel is read strictly in sequence with no field names.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime

/**
 * The generated data-class equality covers all three fields, so two states are equal only when
 * receipt status, demand status and reply state all match; DemandStatus variants provide their own
 * equals for this to work.
 */
data class DemandReceiptState(
    val receiptStatus: ReceiptStatus?,
    val demandStatus: DemandStatus,
    val replyState: DemandActionState
) : Parcelable {

    /**
     * Each subclass is written with writeParcelable, which records the concrete class name before
     * the payload, so readParcelable can find that subclass's CREATOR without a separate type tag.
     */
    sealed class DemandStatus : Parcelable {

        /**
         * Has no payload; any NotSent instance, including one made by reflection, compares equal
         * and hashes to the same constant.
         */
        object NotSent : DemandStatus(), Parcelable {
            override fun equals(other: Any?): Boolean = other is NotSent

            override fun hashCode(): Int = 55398513

            override fun toString(): String = "NotSent"

            override fun describeContents(): Int = 0

            /**
             * Writes a placeholder int that the creator reads and discards, so the write and read
             * sides stay balanced even though nothing is stored.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<NotSent> = object : Parcelable.Creator<NotSent> {
                    override fun createFromParcel(parcel: Parcel): NotSent {
                        // Consumes the placeholder written by writeToParcel, then returns the
                        // singleton rather than building a new object.
                        parcel.readInt()
                        return NotSent
                    }

                    override fun newArray(size: Int): Array<NotSent?> = arrayOfNulls(size)
                }
        }

        /**
         * Equality and hash depend only on date; OffsetDateTime equality compares both local
         * date-time and offset, so the same instant at +00:00 and at +03:00 gives two unequal
         * statuses.
         */
        class SentDenial(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SentDenial) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "SentDenial(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // OffsetDateTime is stored by Java serialization, and the creator casts the result
                // straight back; a null or another type in that slot makes reading throw.
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SentDenial> = object : Parcelable.Creator<SentDenial> {
                    // Reads the single serialized date written by writeToParcel and wraps it in a
                    // new instance.
                    override fun createFromParcel(parcel: Parcel): SentDenial = SentDenial(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<SentDenial?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same date-only payload, equality and parcel layout as SentDenial; only the concrete
         * class name that writeParcelable records tells the two apart.
         */
        class SentDenialLate(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SentDenialLate) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "SentDenialLate(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SentDenialLate> = object : Parcelable.Creator<SentDenialLate> {
                    override fun createFromParcel(parcel: Parcel): SentDenialLate = SentDenialLate(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<SentDenialLate?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Dated variant with the same single serialized-date layout; equal to another instance
         * only if that is also a SentReceipt with an equal date.
         */
        class SentReceipt(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SentReceipt) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "SentReceipt(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SentReceipt> = object : Parcelable.Creator<SentReceipt> {
                    override fun createFromParcel(parcel: Parcel): SentReceipt = SentReceipt(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<SentReceipt?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Shares SentReceipt's layout, but the class check in equals keeps a SentReceiptLate
         * unequal to a SentReceipt with the same date.
         */
        class SentReceiptLate(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SentReceiptLate) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "SentReceiptLate(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SentReceiptLate> = object : Parcelable.Creator<SentReceiptLate> {
                    override fun createFromParcel(parcel: Parcel): SentReceiptLate = SentReceiptLate(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<SentReceiptLate?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Single serialized-date payload, read back by its own CREATOR below.
         */
        class AcceptedDenial(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AcceptedDenial) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "AcceptedDenial(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedDenial> = object : Parcelable.Creator<AcceptedDenial> {
                    override fun createFromParcel(parcel: Parcel): AcceptedDenial = AcceptedDenial(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<AcceptedDenial?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same single-date layout; the type check in equals keeps it apart from AcceptedDenial
         * even when the dates match.
         */
        class AcceptedDenialLate(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AcceptedDenialLate) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "AcceptedDenialLate(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedDenialLate> = object : Parcelable.Creator<AcceptedDenialLate> {
                    override fun createFromParcel(parcel: Parcel): AcceptedDenialLate = AcceptedDenialLate(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<AcceptedDenialLate?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Dated variant whose parcel payload is one serialized OffsetDateTime.
         */
        class AcceptedReceipt(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AcceptedReceipt) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "AcceptedReceipt(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedReceipt> = object : Parcelable.Creator<AcceptedReceipt> {
                    override fun createFromParcel(parcel: Parcel): AcceptedReceipt = AcceptedReceipt(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<AcceptedReceipt?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * The last dated variant, with the same layout and date-only equality as the others.
         */
        class AcceptedReceiptLate(val date: OffsetDateTime) : DemandStatus() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AcceptedReceiptLate) return false
                if (date != other.date) return false
                return true
            }

            override fun hashCode(): Int = date.hashCode()

            override fun toString(): String = "AcceptedReceiptLate(date=$date)"

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(date)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AcceptedReceiptLate> = object : Parcelable.Creator<AcceptedReceiptLate> {
                    // The cast fails if the slot holds anything but an OffsetDateTime, so the
                    // write and read sides must stay paired.
                    override fun createFromParcel(parcel: Parcel): AcceptedReceiptLate = AcceptedReceiptLate(parcel.readSerializable() as OffsetDateTime)

                    override fun newArray(size: Int): Array<AcceptedReceiptLate?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Layout is: presence int, then enum name when present, then demandStatus, then replyState;
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (receiptStatus) {
            // A null receipt status is written as a single 0 with no string after it, so the
            // reader must not try to read a name.
            null -> parcel.writeInt(0)
            else -> {
                // A present status is written as 1 followed by the constant's name; for a constant
                // named A the parcel holds 1 then "A". Renaming a constant makes parcels that hold
                // the old name unreadable.
                parcel.writeInt(1)
                parcel.writeString(receiptStatus.name)
            }
        }
        // Each nested value goes through writeParcelable so that its concrete class name is
        // recorded for readParcelable.
        parcel.writeParcelable(demandStatus, flags)
        parcel.writeParcelable(replyState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemandReceiptState> = object : Parcelable.Creator<DemandReceiptState> {
            // Arguments are evaluated in declaration order, which matches the write order:
            // presence flag and name first, then the two nested parcelables.
            override fun createFromParcel(parcel: Parcel): DemandReceiptState = DemandReceiptState(
                receiptStatus = when (parcel.readInt()) {
                    // Only 0 means absent; any other value is taken as present, and valueOf throws
                    // if the stored name matches no constant.
                    0 -> null
                    else -> ReceiptStatus.valueOf(parcel.readString()!!)
                },
                demandStatus = parcel.readParcelable(DemandReceiptState::class.java.classLoader)!!,
                replyState = parcel.readParcelable(DemandReceiptState::class.java.classLoader)!!
            )

            // Supplies a typed array of nulls of the requested size for the Parcelable framework
            // to fill.
            override fun newArray(size: Int): Array<DemandReceiptState?> = arrayOfNulls(size)
        }
    }

}
