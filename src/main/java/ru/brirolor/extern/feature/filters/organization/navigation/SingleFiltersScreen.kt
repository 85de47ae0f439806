package ru.brirolor.extern.feature.filters.organization.navigation

import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen

/**
 * The single-choice filter screen; its filters come from the flow's store.
 */
internal fun SingleFiltersScreen(): ExternFragmentScreen =
    ExternFragmentScreen("SingleFiltersFragment", fragmentCreator = SingleFiltersFragmentCreator())
