/*
 * Declares an empty class with no members, state or behaviour.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters

class SingleFiltersBuilderUi
