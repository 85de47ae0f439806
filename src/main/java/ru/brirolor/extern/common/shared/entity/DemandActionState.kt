/*
 * Models the execution states of a demand as a sealed set of Parcelable subclasses, so that a
 * state can travel between Android components. Each subclass either carries two OffsetDateTime
 * values, `date` and `currentDate`, or is a data object with no fields. Subclasses with data write
 * both values with `writeSerializable`, `date` first, and their CREATOR reads them back in the
 * same order. Data objects write a single int, and their CREATOR reads and discards it, then
 * returns the singleton. The byte layout does not record the subclass, so the caller must pick the
 * matching CREATOR, for example through `writeParcelable`/`readParcelable`, which store the class
 * name.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime

/**
 * Классы наследники имплементирующие перечисление состояний выполнения требования
 */
sealed class DemandActionState : Parcelable {
  /**
   * Both dates are non-null. A parcel holding null in either slot cannot be read back, because the
   * non-null casts in `createFromParcel` throw.
   */
  data class ReceiptSendBefore(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    /**
     * The companion object exists only to host CREATOR. Android finds CREATOR reflectively as a
     * static field of the concrete Parcelable class.
     */
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptSendBefore> {
        // Reads must mirror `writeToParcel` exactly: `date` first, then `currentDate`. Swapping
        // the order silently exchanges the two values, since both have the same type.
        override fun createFromParcel(parcel: Parcel) = ReceiptSendBefore(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        // Follows the Parcelable.Creator contract of returning a typed array of the requested
        // length filled with nulls. For example, size 3 gives three null slots and size 0 gives an
        // empty array.
        override fun newArray(size: Int): Array<out ReceiptSendBefore?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Writes both values as Java-serialized objects. Any change to the order or the number of
     * writes must be made in `createFromParcel` at the same time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors. Every subclass in this hierarchy
     * returns the same value.
     */
    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * `date` may be null here, unlike in ReceiptSendBefore. `currentDate` stays non-null.
   */
  data class ReceiptSent(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptSent> {
        // The cast to OffsetDateTime? accepts the null that `writeSerializable` stored for a
        // missing `date`. The second read still uses a non-null cast.
        override fun createFromParcel(parcel: Parcel) = ReceiptSent(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptSent?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * `writeSerializable` accepts a null `date` and records it as null, which is what lets the
     * nullable cast on read succeed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Has the same nullable-date layout as ReceiptSent. For example, ReceiptSentLate(null, now)
   * writes null followed by `now`, and ReceiptSent's CREATOR would read those bytes as
   * ReceiptSent(null, now). Only the chosen CREATOR keeps the two states apart.
   */
  data class ReceiptSentLate(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptSentLate> {
        // Mirrors the write order of `date` and then `currentDate`. The first value may be null.
        override fun createFromParcel(parcel: Parcel) = ReceiptSentLate(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptSentLate?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Requires a non-null `date`, like ReceiptSendBefore. Both reads therefore use non-null casts.
   */
  data class ReceiptAcceptedDeferred(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptAcceptedDeferred> {
        // Both casts are non-null, so a null in either position throws instead of producing a
        // state.
        override fun createFromParcel(parcel: Parcel) = ReceiptAcceptedDeferred(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptAcceptedDeferred?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Has the nullable-date layout: `date` may be null and `currentDate` may not.
   */
  data class ReceiptAcceptedByCu(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptAcceptedByCu> {
        // Reads `date` as nullable and `currentDate` as non-null, in the order they were written.
        override fun createFromParcel(parcel: Parcel) = ReceiptAcceptedByCu(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptAcceptedByCu?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Uses the same field types and parcel layout as ReceiptAcceptedByCu and differs only by type.
   */
  data class ReceiptAcceptedByCuLate(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptAcceptedByCuLate> {
        override fun createFromParcel(parcel: Parcel) = ReceiptAcceptedByCuLate(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptAcceptedByCuLate?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A nullable `date` plus a non-null `currentDate`, with the same layout as the Receipt*Sent
   * states.
   */
  data class DenialSent(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialSent> {
        // Reads the two slots in write order. The first may be null and the second must not be.
        override fun createFromParcel(parcel: Parcel) = DenialSent(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialSent?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Has the same layout as DenialSent, so only the CREATOR that is used tells the two apart.
   */
  data class DenialSentLate(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialSentLate> {
        override fun createFromParcel(parcel: Parcel) = DenialSentLate(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialSentLate?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A nullable `date` and a non-null `currentDate`, written in that order.
   */
  data class DenialAcceptedByCu(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialAcceptedByCu> {
        override fun createFromParcel(parcel: Parcel) = DenialAcceptedByCu(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialAcceptedByCu?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Has the same parcel layout as DenialAcceptedByCu.
   */
  data class DenialAcceptedByCuLate(
    val date: OffsetDateTime?,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialAcceptedByCuLate> {
        override fun createFromParcel(parcel: Parcel) = DenialAcceptedByCuLate(
           parcel.readSerializable() as OffsetDateTime?,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialAcceptedByCuLate?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * As a data object, Warning is a single instance with a generated `toString` and `equals`. It
   * carries no data, so its parcel form is only a marker int.
   */
  data object Warning : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Warning> {
      override fun createFromParcel(parcel: Parcel): Warning {
        // Consumes the int written by `writeToParcel` so the parcel position ends where the writer
        // left it. Skipping this read would shift whatever the caller reads next by 4 bytes.
        parcel.readInt()
        // Returns the existing singleton instead of a new instance, so `==` and `is` checks on the
        // restored value behave the same as before parceling.
        return Warning
      }

      override fun newArray(size: Int): Array<out Warning?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The value 1 is never checked on read. Only the fact that exactly one int is written
      // matters, and it must match the single `readInt` in the CREATOR.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless state that uses the same one-int marker encoding as Warning.
   */
  data object NearestAnswerDeadlineToday : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineToday> {
      override fun createFromParcel(parcel: Parcel): NearestAnswerDeadlineToday {
        // Discards the marker int to keep reads aligned with the single write.
        parcel.readInt()
        return NearestAnswerDeadlineToday
      }

      override fun newArray(size: Int): Array<out NearestAnswerDeadlineToday?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless singleton encoded as one marker int.
   */
  data object NearestAnswerDeadlineTomorrow : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineTomorrow> {
      override fun createFromParcel(parcel: Parcel): NearestAnswerDeadlineTomorrow {
        parcel.readInt()
        return NearestAnswerDeadlineTomorrow
      }

      override fun newArray(size: Int): Array<out NearestAnswerDeadlineTomorrow?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both dates are non-null, so a null in either slot makes unparceling throw.
   */
  data class NearestAnswerDeadlineBefore(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NearestAnswerDeadlineBefore> {
        // Reads `date` and then `currentDate`, both with non-null casts.
        override fun createFromParcel(parcel: Parcel) = NearestAnswerDeadlineBefore(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out NearestAnswerDeadlineBefore?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both fields are required. The parcel layout is two serialized OffsetDateTime values in
   * declaration order.
   */
  data class ReceiptExpired(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptExpired> {
        // The non-null casts reject null in either slot.
        override fun createFromParcel(parcel: Parcel) = ReceiptExpired(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptExpired?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless singleton. It writes one int, which its CREATOR reads and drops.
   */
  data object ReceiptDeadlineToday : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReceiptDeadlineToday> {
      override fun createFromParcel(parcel: Parcel): ReceiptDeadlineToday {
        parcel.readInt()
        return ReceiptDeadlineToday
      }

      override fun newArray(size: Int): Array<out ReceiptDeadlineToday?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless singleton with the same marker-int encoding.
   */
  data object ReceiptDeadlineTomorrow : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReceiptDeadlineTomorrow> {
      override fun createFromParcel(parcel: Parcel): ReceiptDeadlineTomorrow {
        // Reads and discards the marker before returning the shared instance.
        parcel.readInt()
        return ReceiptDeadlineTomorrow
      }

      override fun newArray(size: Int): Array<out ReceiptDeadlineTomorrow?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both dates are non-null and are written in declaration order.
   */
  data class AnswerDeadlineBefore(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<AnswerDeadlineBefore> {
        // The order must match `writeToParcel`. Because both fields share a type, a mismatch would
        // go unnoticed at runtime.
        override fun createFromParcel(parcel: Parcel) = AnswerDeadlineBefore(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out AnswerDeadlineBefore?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless singleton encoded as one int.
   */
  data object AnswerDeadlineTomorrow : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AnswerDeadlineTomorrow> {
      override fun createFromParcel(parcel: Parcel): AnswerDeadlineTomorrow {
        parcel.readInt()
        return AnswerDeadlineTomorrow
      }

      override fun newArray(size: Int): Array<out AnswerDeadlineTomorrow?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A fieldless singleton encoded as one int.
   */
  data object AnswerDeadlineToday : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AnswerDeadlineToday> {
      override fun createFromParcel(parcel: Parcel): AnswerDeadlineToday {
        // The int is read only to advance the parcel position. Its value is ignored.
        parcel.readInt()
        return AnswerDeadlineToday
      }

      override fun newArray(size: Int): Array<out AnswerDeadlineToday?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both dates are non-null, using the two-value layout.
   */
  data class ReceiptRejectedByCuExpired(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptRejectedByCuExpired> {
        // Non-null casts on both reads, so null data throws here.
        override fun createFromParcel(parcel: Parcel) = ReceiptRejectedByCuExpired(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptRejectedByCuExpired?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Has the same non-null two-date layout as ReceiptRejectedByCuExpired.
   */
  data class ReceiptRejectedByCu(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReceiptRejectedByCu> {
        override fun createFromParcel(parcel: Parcel) = ReceiptRejectedByCu(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out ReceiptRejectedByCu?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both fields are required and are written `date` first.
   */
  data class DenialRejectedByCuExpired(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialRejectedByCuExpired> {
        // Reads in write order and rejects null in either slot.
        override fun createFromParcel(parcel: Parcel) = DenialRejectedByCuExpired(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialRejectedByCuExpired?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * The fieldless singleton for the case with no state, using the same marker-int encoding as the
   * other data objects.
   */
  data object EmptyDemandActionState : DemandActionState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EmptyDemandActionState> {
      override fun createFromParcel(parcel: Parcel): EmptyDemandActionState {
        // Consuming the marker keeps any following reads aligned.
        parcel.readInt()
        return EmptyDemandActionState
      }

      override fun newArray(size: Int): Array<out EmptyDemandActionState?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * Both dates are non-null. It has the same layout as DenialRejectedByCuExpired, so only the
   * CREATOR distinguishes them.
   */
  data class DenialRejectedByCu(
    val date: OffsetDateTime,
    val currentDate: OffsetDateTime
  ) : DemandActionState(){
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DenialRejectedByCu> {
        // Reads `date` and then `currentDate` with non-null casts, mirroring `writeToParcel`.
        override fun createFromParcel(parcel: Parcel) = DenialRejectedByCu(
           parcel.readSerializable() as OffsetDateTime,
           parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int): Array<out DenialRejectedByCu?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(date)
      parcel.writeSerializable(currentDate)
    }

    override fun describeContents(): Int {
      return 0
    }
  }
}
