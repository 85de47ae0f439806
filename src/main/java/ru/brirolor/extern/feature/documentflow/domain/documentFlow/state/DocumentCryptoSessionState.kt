/*
 * Models the states of a document crypto session as a closed set of values that can be written to
 * an Android Parcel and restored from it. Eight states carry no data and are singleton objects,
 * while Error carries a Throwable. Each subtype supplies its own CREATOR, and each reader must
 * consume exactly what the matching writeToParcel wrote, in the same order, or later data in the
 * parcel is misread.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import android.os.Parcel
import android.os.Parcelable

sealed class DocumentCryptoSessionState : Parcelable {

    /**
     * Restoring an object state returns the existing singleton rather than a new instance, so
     * equality checks and when branches still match after a round trip through a parcel.
     */
    object Init : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
            override fun createFromParcel(source: Parcel): Init {
                // The marker int is read and discarded; skipping this read would leave it in the
                // parcel and shift everything written after this state.
                source.readInt()
                return Init
            }
            override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 has no meaning when read back; only its presence matters, as it keeps
            // the write and the read the same size.
            dest.writeInt(1)
        }

        /**
         * Every state returns 0 because none of them writes a file descriptor into the parcel.
         */
        override fun describeContents(): Int = 0
    }

    object Processing : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Processing> = object : Parcelable.Creator<Processing> {
            override fun createFromParcel(source: Parcel): Processing {
                source.readInt()
                return Processing
            }
            override fun newArray(size: Int): Array<Processing?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Loading : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(source: Parcel): Loading {
                source.readInt()
                return Loading
            }
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Completed, Canceled and Failure are distinct singletons with identical encodings, so the
     * parcel itself does not tell them apart; only the CREATOR chosen for the class does.
     */
    object Completed : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {
            override fun createFromParcel(source: Parcel): Completed {
                source.readInt()
                return Completed
            }
            override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Canceled : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Canceled> = object : Parcelable.Creator<Canceled> {
            override fun createFromParcel(source: Parcel): Canceled {
                source.readInt()
                return Canceled
            }
            override fun newArray(size: Int): Array<Canceled?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Failure : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
            override fun createFromParcel(source: Parcel): Failure {
                source.readInt()
                return Failure
            }
            override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * Error is the only state with a payload, and it has no marker int: its whole encoding is the
     * serialized Throwable.
     */
    data class Error(
        val error: Throwable
    ) : DocumentCryptoSessionState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Throwable is stored with Java serialization, so the exception and everything it
            // references, such as its cause, must be serializable or writing throws.
            dest.writeSerializable(error)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                // The cast throws ClassCastException if the value read is not a Throwable, and a
                // null value read also fails this non-null cast.
                override fun createFromParcel(source: Parcel): Error = Error(source.readSerializable() as Throwable)
                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Like the other object states, this one holds no data, so the single marker int is its entire
     * encoding.
     */
    object UserHasUnconfirmedOperation : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<UserHasUnconfirmedOperation> = object : Parcelable.Creator<UserHasUnconfirmedOperation> {
            override fun createFromParcel(source: Parcel): UserHasUnconfirmedOperation {
                source.readInt()
                return UserHasUnconfirmedOperation
            }
            override fun newArray(size: Int): Array<UserHasUnconfirmedOperation?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    object Timeout : DocumentCryptoSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeout> = object : Parcelable.Creator<Timeout> {
            override fun createFromParcel(source: Parcel): Timeout {
                source.readInt()
                return Timeout
            }
            override fun newArray(size: Int): Array<Timeout?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }
}
