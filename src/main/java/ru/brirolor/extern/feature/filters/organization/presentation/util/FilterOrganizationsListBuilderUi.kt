package ru.brirolor.extern.feature.filters.organization.presentation.util

/**
 * Declares no members, so it carries no state or behaviour.
 */
class FilterOrganizationsListBuilderUi
