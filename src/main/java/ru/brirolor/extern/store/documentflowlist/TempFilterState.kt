/*
 * Holds the document filter the user is still editing; by default all document types and control
 * units are selected, with no dates, no organization and multiuser mode off. Its nested SavedState
 * carries the filter's own parcelable state through a Parcel.
 */
package ru.brirolor.extern.store.documentflowlist

import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType

/**
 * Состояние временного фильтра, который пользовтаель сейчас настраивает.
 */
data class TempFilterState(
    val filterState: FilterState =
        FilterState(
            documentType = DocumentFlowFilterType.All,
            createdFromDate = null,
            createdToDate = null,
            selectedOrganization = null,
            controlUnit = ControlUnitFilterType.All,
            multiuserMode = false,
        ),
) {

    data class SavedState(
        val filterState: FilterState.SavedState,
    ) :
        Parcelable {

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the class name before the data, so createFromParcel must read
            // it back with readParcelable and a class loader that can resolve
            // FilterState.SavedState.
            dest.writeParcelable(filterState, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // The non-null assertion throws if a null was written at this position.
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(parcel.readParcelable(FilterState.SavedState::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<SavedState?> =
                    arrayOfNulls(size)
            }
        }

    }
}
