/*
 * Groups the states of the calendar-and-forms list and the organization statuses list into one
 * feature-wide state. Only the nested SavedState is Parcelable: it packs both lists' saved states
 * into one parcel, one after the other, and reads them back in the same order.
 */
package ru.brirolor.extern.feature.calendar.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListState

/**
 * Глобальное состояние всей фичи календаря
 *
 * Содержит в себе состояния всех существующих списков
 */
data class CalendarGlobalState(
    /**
     * Состояние календаря и списка отчетных форм
     */
    val calendarAndFormsListState: CalendarAndFormsListState,
    /**
     * Состояние списка статусов организаций
     */
    val organisationsStatusesListState: OrganizationsStatusesListState
) {

    /**
     * Parcelable snapshot of both lists, built from each list's own SavedState.
     */
    data class SavedState(
        val calendarAndFormsListState: CalendarAndFormsListState.SavedState,
        val organisationsStatusesListState: OrganizationsStatusesListState.SavedState
    ) : Parcelable {

        /**
         * Each nested state appends its fields straight into the shared parcel with no length or
         * marker, so the calendar state must be written first and the organizations state second,
         * as createFromParcel expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            calendarAndFormsListState.writeToParcel(parcel, flags)
            organisationsStatusesListState.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // The calendar state is read through kotlinx.parcelize's parcelableCreator and the
                // organizations state through its explicit CREATOR; both consume the same parcel
                // in write order.
                return SavedState(
                    parcelableCreator<CalendarAndFormsListState.SavedState>().createFromParcel(parcel),
                    OrganizationsStatusesListState.SavedState.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
