package ru.brirolor.extern.feature.calendar.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen

/**
 * Screens of the calendar flow.
 */
internal object CalendarNavigation {

    fun calendarFragmentScreen(): ExternFragmentScreen =
        ExternFragmentScreen("CalendarFragment", fragmentCreator = CalendarFragmentCreator())

    /**
     * The organizations and their report statuses for the chosen form.
     */
    val calendarOrganizationsStatuses: ExternFragmentScreen
        get() = ExternFragmentScreen(
            "OrganizationsStatusesListFragment",
            clearContainer = false,
            fragmentCreator = OrganizationsStatusesListCreator()
        )
}
