/*
 * Carries the display data of a document flow, including a styled demand status. The outer class
 * implements no Parcelable. SavedState is its parcelable form, with the status held as a
 * CharSequence and the flow type as a SavedDocumentFlowAggregate.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.ui.text.AnnotatedString

data class DocumentFlowAggregate(
    val title: String,
    val transport: String,
    val description: String,
    val demandStatus: AnnotatedString,
    val organizationName: String,
    val requisites: String,
    val documentFlowType: DocumentFlowAggregateType,
) {
    data class SavedState(
        val title: String,
        val transport: String,
        val description: String,
        val demandStatus: CharSequence,
        val organizationName: String,
        val requisites: String,
        val documentFlowType: SavedDocumentFlowAggregate
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order, and Creator reads them back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(transport)
            dest.writeString(description)
            // TextUtils writes the text together with its supported spans rather than as a plain
            // string. It is read back with CHAR_SEQUENCE_CREATOR.
            TextUtils.writeToParcel(demandStatus, dest, flags)
            dest.writeString(organizationName)
            dest.writeString(requisites)
            dest.writeParcelable(documentFlowType, flags)
        }

        class Creator : Parcelable.Creator<SavedState> {
            /**
             * Each !! throws if a field was read back as null. This cannot happen for the strings,
             * because they are non-null when written.
             */
            override fun createFromParcel(parcel: Parcel) = SavedState(
                title = parcel.readString()!!,
                transport = parcel.readString()!!,
                description = parcel.readString()!!,
                demandStatus = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                organizationName = parcel.readString()!!,
                requisites = parcel.readString()!!,
                documentFlowType = parcel.readParcelable(SavedState::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            /**
             * Exposed as a static field for Android's Parcelable lookup.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }
    }
}
