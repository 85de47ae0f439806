/*
 * Binds the two filter screen listener interfaces to concrete instances created when the module
 * object initialises. Each instance starts with its own empty insertion-ordered map and is shared
 * by every consumer of the scope.
 */
package ru.brirolor.extern.di.module

import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener
import ru.brirolor.extern.feature.filters.organization.screenListener.DefaultFilterOrganizationScreenListener
import ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.DefaultSingleFiltersScreenListener

import toothpick.config.Module

object ScreenListenerModule : Module() {

    init {
        // toInstance hands out this exact object, so whatever is stored in its LinkedHashMap stays
        // visible to all injection points.
        bind(FilterOrganizationScreenListener::class.java)
            .toInstance(DefaultFilterOrganizationScreenListener(linkedMapOf()))

        bind(SingleFiltersScreenListener::class.java)
            .toInstance(DefaultSingleFiltersScreenListener(linkedMapOf()))
    }

}
