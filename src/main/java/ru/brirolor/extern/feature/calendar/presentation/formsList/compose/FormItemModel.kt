/*
 * The states a day's entry in the forms list can take: forms to show, none today, or one of
 * several errors.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import ru.brirolor.extern.feature.calendar.data.models.CalendarForm

sealed class FormItemModel {
    data class FormsList(val forms: List<CalendarForm>) : FormItemModel()
    object NoFormsToday : FormItemModel()

    /**
     * The error cases, grouped so they can be matched together.
     */
    sealed class CalendarFormsErrorState : FormItemModel() {
        object NoFormsForNextYear : CalendarFormsErrorState()
        object NoFormsError : CalendarFormsErrorState()
        object FirstRequestError : CalendarFormsErrorState()
    }
}
