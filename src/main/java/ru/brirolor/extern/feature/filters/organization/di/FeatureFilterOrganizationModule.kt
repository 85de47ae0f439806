/*
 * Toothpick module for the organization filter. It binds the API provider as a singleton and the
 * async handler implementation. It also exposes the root scope's screen listener as the
 * ScreenListenerEmitter.
 */
package ru.brirolor.extern.feature.filters.organization.di

import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitter
import ru.brirolor.extern.feature.filters.organization.domain.DefaultFilterOrganizationAsyncHandler
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAsyncHandler
import ru.brirolor.extern.feature.filters.organization.network.OrganizationApi
import ru.brirolor.extern.feature.filters.organization.network.OrganizationApiProvider
import ru.brirolor.extern.feature.filters.organization.screenListener.DefaultFilterOrganizationScreenListener

class FeatureFilterOrganizationModule : Module() {

    init {
        // Runs when the module is constructed, so the root scope must already hold a
        // FilterOrganizationScreenListener. The cast throws if that binding is not the default
        // implementation.
        val screenListener = KTP.openRootScope()
            .getInstance<FilterOrganizationScreenListener>() as DefaultFilterOrganizationScreenListener

        bind<OrganizationApi>().toProvider<OrganizationApiProvider>().providesSingleton()
        bind<FilterOrganizationAsyncHandler>().toClass<DefaultFilterOrganizationAsyncHandler>()
        // Binds the very instance held by the root scope, so emitting here reaches that listener.
        bind<ScreenListenerEmitter<*>>().toInstance(screenListener)
    }
}
