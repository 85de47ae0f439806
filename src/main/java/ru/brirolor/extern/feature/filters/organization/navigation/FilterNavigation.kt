/*
 * Builds the organization filter screen as a named fragment screen whose creator carries the
 * filter arguments.
 */
package ru.brirolor.extern.feature.filters.organization.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs

/**
 * Screens of the organization filter flow.
 */
internal object FilterNavigation {

    fun filterOrganizationScreen(args: FilterOrganizationArgs): ExternFragmentScreen =
        ExternFragmentScreen("FilterOrganizationFragment", fragmentCreator = FilterOrganizationFragmentCreator(args))
}
