/*
 * Toothpick module for single filters. It binds the async handler implementation and exposes the
 * root-scope SingleFiltersScreenListener as the ScreenListenerEmitter.
 */
package ru.brirolor.extern.feature.filters.organization.di

import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitter
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.DefaultSingleFiltersAsyncHandler
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersAsyncHandler
import ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.DefaultSingleFiltersScreenListener

class SingleFiltersModule : Module() {

    init {
        // Resolved eagerly in init, so the root scope needs this binding first. The cast fails
        // unless it is the default implementation.
        val screenListener = KTP.openRootScope()
            .getInstance<SingleFiltersScreenListener>() as DefaultSingleFiltersScreenListener

        bind<SingleFiltersAsyncHandler>().toClass<DefaultSingleFiltersAsyncHandler>()
        // Binds the shared root instance rather than a new one.
        bind<ScreenListenerEmitter<*>>().toInstance(screenListener)
    }
}
