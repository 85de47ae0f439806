/*
 * Turns filter screen gestures into store actions. Callers pass only the organization id and the
 * feature that opened the screen, and this class picks the action variant sent to the store.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.util

import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAction
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore

/**
 * Picks single or multiple choice by the feature that opened the filter: the calendar selects
 * several organizations, the document flow list one.
 */
class FilterOrganizationStrategy(
    val store: FilterOrganizationStore
) {

    /**
     * Only the multiple-choice reset carries the feature; the single-choice reset is a bare
     * object. The when is exhaustive, so a new feature value must get a branch here.
     */
    fun resetFilters(feature: FilterOrganizationFeature) {
        when (feature) {
            FilterOrganizationFeature.Calendar ->
                store.proceed(FilterOrganizationAction.Input.ResetMultipleChoiceFilter(feature))
            FilterOrganizationFeature.DocumentFlow ->
                store.proceed(FilterOrganizationAction.Input.ResetSingleChoiceFilter)
        }
    }

    /**
     * Routes like resetFilters: Calendar sends the id and the feature to the multiple-choice
     * click, and DocumentFlow sends only the id to the single-choice click.
     */
    fun selectOrganization(organizationId: String, feature: FilterOrganizationFeature) {
        when (feature) {
            FilterOrganizationFeature.Calendar ->
                store.proceed(FilterOrganizationAction.Input.ClickMultipleChoiceOrganizationFilter(organizationId, feature))
            FilterOrganizationFeature.DocumentFlow ->
                store.proceed(FilterOrganizationAction.Input.ClickSingleChoiceOrganizationFilter(organizationId))
        }
    }
}
