/*
 * Holds the moment a TOTP ban ends together with the TOTP context that was active, packed into a
 * Parcel so it can travel in fragment arguments; the write and read sides must handle the fields
 * in the same order.
 */
package ru.brirolor.auth.presentation.totp.ban

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.OffsetDateTime
import ru.brirolor.auth.presentation.totp.TotpContext

class TotpBanContext(
    val banEndedAt: OffsetDateTime,
    val totpContext: TotpContext,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(banEndedAt)
        totpContext.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TotpBanContext> {

        override fun createFromParcel(parcel: Parcel): TotpBanContext {
            // Reads in the same order writeToParcel writes: first the serialized end time, then
            // the nested context's fields from the current parcel position.
            return TotpBanContext(
                banEndedAt = parcel.readSerializable() as OffsetDateTime,
                totpContext = TotpContext.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<TotpBanContext?> {
            return arrayOfNulls(size)
        }
    }
}
