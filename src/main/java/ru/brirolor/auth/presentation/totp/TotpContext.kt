/*
 * Carries the user id and partial factor token between screens as a Parcelable, writing and
 * reading both strings in one fixed order.
 */
package ru.brirolor.auth.presentation.totp

import android.os.Parcel
import android.os.Parcelable

class TotpContext(
    val userId: String,
    val partialFactorToken: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(partialFactorToken)
    }

    companion object CREATOR : Parcelable.Creator<TotpContext> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string here throws.
         */
        override fun createFromParcel(parcel: Parcel) = TotpContext(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TotpContext>(size)
    }
}
