/*
 * Models what a notification can carry as sealed Parcelable variants: two data classes holding
 * strings and two singleton objects holding no data. Each variant has its own CREATOR, and each
 * reads fields in the exact order its writeToParcel wrote them. The singletons write one
 * placeholder int and read it back, which keeps the read side and the write side in step.
 */
package ru.brirolor.extern.common.shared.entity.notification

import android.os.Parcel
import android.os.Parcelable

sealed class NotificationPayload : Parcelable {
    data class DocumentFlow(val documentFlowId: String) : NotificationPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(documentFlowId)
        }

        companion object CREATOR : Parcelable.Creator<DocumentFlow> {
            override fun createFromParcel(parcel: Parcel): DocumentFlow {
                return DocumentFlow(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DocumentFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DocumentFlowStub(val title: String, val subtitle: String) : NotificationPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(subtitle)
        }

        companion object CREATOR : Parcelable.Creator<DocumentFlowStub> {
            override fun createFromParcel(parcel: Parcel): DocumentFlowStub {
                // Reads title then subtitle, matching the write order; a null string at either
                // position throws NullPointerException.
                return DocumentFlowStub(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DocumentFlowStub?> {
                return arrayOfNulls(size)
            }
        }
    }

    object None : NotificationPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel reads and discards; both sides must
            // stay paired, or later values in a shared parcel would be read from the wrong
            // position.
            dest.writeInt(1)
        }

        /**
         * JvmField makes CREATOR a static field on None, which is where Parcelable lookup expects
         * to find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DocumentSfrStub : NotificationPayload() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentSfrStub> {
            override fun createFromParcel(parcel: Parcel): DocumentSfrStub {
                parcel.readInt()
                return DocumentSfrStub
            }

            override fun newArray(size: Int): Array<DocumentSfrStub?> {
                return arrayOfNulls(size)
            }
        }
    }

}
