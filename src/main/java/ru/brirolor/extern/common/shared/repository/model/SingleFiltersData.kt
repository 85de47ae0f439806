/*
 * Wraps one chosen filter value, either a document flow type or a control unit type, so it can be
 * passed through Android Parcels. The two subclasses store their values differently: one as a
 * nested Parcelable, the other by enum name.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable

sealed class SingleFiltersData: Parcelable {

    data class DocumentFlowTypeData(val documentFlowFilterType: DocumentFlowFilterType): SingleFiltersData() {
        companion object CREATOR : Parcelable.Creator<DocumentFlowTypeData> {

            /**
             * readParcelable needs a class loader to find the nested type's creator. The result is
             * asserted non-null, so a null entry throws.
             */
            override fun createFromParcel(parcel: Parcel): DocumentFlowTypeData = DocumentFlowTypeData(
                    documentFlowFilterType = parcel.readParcelable(DocumentFlowTypeData::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<DocumentFlowTypeData?> = arrayOfNulls(size)
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            destination.writeParcelable(documentFlowFilterType, flags)
        }

        override fun describeContents(): Int = 0
    }

    data class ControlUnitTypeData(val controlUnitFilterType: ControlUnitFilterType): SingleFiltersData() {
        companion object CREATOR : Parcelable.Creator<ControlUnitTypeData> {

            override fun createFromParcel(parcel: Parcel): ControlUnitTypeData = ControlUnitTypeData(
                controlUnitFilterType = ControlUnitFilterType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<ControlUnitTypeData?> = arrayOfNulls(size)
        }

        override fun writeToParcel(destination: Parcel, flags: Int) {
            // The value is stored by enum name and rebuilt with valueOf, which throws on an
            // unknown name.
            destination.writeString(controlUnitFilterType.name)
        }

        override fun describeContents(): Int = 0
    }
}
