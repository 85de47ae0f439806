/*
 * Holds the feedback screen state. SavedState mirrors its three fields as a hand-written
 * Parcelable.
 */
package ru.brirolor.extern.common.feedback.domain

data class FeedbackState(
    val isLoading: Boolean,
    val type: FeedbackType,
    val message: String,
) {
    data class SavedState(
        val isLoading: Boolean,
        val type: FeedbackType,
        val message: String
    ) : android.os.Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel: an int flag for isLoading, the enum name,
         * then the message.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(if (isLoading) 1 else 0)
            out.writeString(type.name)
            out.writeString(message)
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<SavedState> = object : android.os.Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: android.os.Parcel) = SavedState(
                    parcel.readInt() != 0,
                    FeedbackType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) =
                    arrayOfNulls<SavedState?>(size)
            }
        }
    }
}
