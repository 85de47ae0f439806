/*
 * Defines what a calendar screen with its forms list exposes to the UI: state flows to render, a
 * Decompose child slot that can hold one dialog, and callbacks for user actions such as filtering,
 * retrying period loads and scrolling. The UI collects screenState and state, renders whatever
 * SlotChild the slot holds, and reports events back through the callback methods.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose

import android.os.Parcelable

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.domain.calendar.decompose.CalendarComponent
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.presentation.formsList.compose.CalendarScreenState

interface CalendarScreenComponent : CalendarComponent, BaseScreenComponent {

    fun dismissOrganizationCountWarningDialog()

    val screenState: StateFlow<ILCE<CalendarScreenState>>

    val state: StateFlow<CalendarAndFormsListState>

    /**
     * The configuration type is star-projected, so callers can read the active SlotChild but not
     * its SlotConfig.
     */
    val childSlot: Value<ChildSlot<*, SlotChild>>

    fun onOnboardingButtonClick()
    fun onFilterClick()
    fun onRetryPreviousPeriodLoadClick()
    fun onRetryNextPeriodLoadClick()
    fun onFirstRequestErrorClick()
    fun scrolledToChosenDate()
    fun onCalendarScrolledUp()
    fun onCalendarScrolledDown()
    fun onFormItemCardClick(form: CalendarForm, selectedDate: LocalDate)

    sealed interface SlotChild {

        data object OrganizationCountWarningDialog : SlotChild
    }

    /**
     * Parcelable so a slot configuration can be saved with component state. Each entry mirrors the
     * SlotChild of the same name.
     */
    sealed class SlotConfig : Parcelable {

        @Parcelize
        data object OrganizationCountWarningDialog : SlotConfig()
    }
}
