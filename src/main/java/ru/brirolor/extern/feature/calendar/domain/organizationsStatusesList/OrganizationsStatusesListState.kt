/*
 * Defines the screen state for a deadline, a calendar form and its document flows, plus a
 * Parcelable snapshot of that state. The live state keeps the document-flow request as an ILCE
 * value, while SavedState stores it as a nullable plain list. SavedState's writeToParcel and its
 * CREATOR must handle the fields in the same order, because a Parcel is read back sequentially
 * with no field names.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow

data class OrganizationsStatusesListState(
    val currentDeadline: LocalDate,
    val currentForm: CalendarForm,
    val documentFlowRequest: ILCE<List<CalendarDocumentFlow>>,
    val documentFlowList: List<CalendarDocumentFlow>,
    val isVisibleDocumentFlowsBottomSheet: Boolean,
) {

    /**
     * Mirrors the outer state field for field, except that documentFlowRequest drops the ILCE
     * wrapper and becomes a nullable list.
     */
    data class SavedState(
        val currentDeadline: LocalDate,
        val currentForm: CalendarForm,
        val documentFlowRequest: List<CalendarDocumentFlow>?,
        val documentFlowList: List<CalendarDocumentFlow>,
        val isVisibleDocumentFlowsBottomSheet: Boolean,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(currentDeadline)
            currentForm.writeToParcel(parcel, flags)
            // A 0 or 1 marker is written before the size so that null and an empty list stay
            // distinct: null writes just 0, while an empty list writes 1 and then 0.
            if (documentFlowRequest == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(documentFlowRequest.size)
                documentFlowRequest.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
            // documentFlowList is non-null, so only its size precedes the items.
            parcel.writeInt(documentFlowList.size)
            documentFlowList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
            // The flag is stored as an int, and any nonzero value reads back as true.
            parcel.writeInt(if (isVisibleDocumentFlowsBottomSheet) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<OrganizationsStatusesListState.SavedState> {

                // Reads follow exactly the order used in writeToParcel; reordering any step shifts
                // every later read onto the wrong bytes.
                override fun createFromParcel(parcel: Parcel): OrganizationsStatusesListState.SavedState {
                    // The cast relies on the threetenbp LocalDate being Serializable, which is how
                    // it was written.
                    val currentDeadline = parcel.readSerializable() as LocalDate
                    val currentForm = CalendarForm.CREATOR.createFromParcel(parcel)
                    val documentFlowRequest =
                        if (parcel.readInt() == 0) null else buildList<CalendarDocumentFlow> {
                            val documentFlowRequestCount = parcel.readInt()
                            repeat(documentFlowRequestCount) {
                                add(CalendarDocumentFlow.CREATOR.createFromParcel(parcel))
                            }
                        }
                    val documentFlowList = buildList {
                        val listCount = parcel.readInt()
                        repeat(listCount) {
                            add(CalendarDocumentFlow.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val isVisibleDocumentFlowsBottomSheet = parcel.readInt() != 0
                    return SavedState(
                        currentDeadline = currentDeadline,
                        currentForm = currentForm,
                        documentFlowRequest = documentFlowRequest,
                        documentFlowList = documentFlowList,
                        isVisibleDocumentFlowsBottomSheet = isVisibleDocumentFlowsBottomSheet,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<OrganizationsStatusesListState.SavedState?>(size)
            }
        }
    }
}
