/*
 * Registers the analytics bindings in a Toothpick module so injection can build DefaultAnalytics,
 * its trackers, the analytics store and the async handler. The metrics, event and crash trackers
 * come from provider classes, and the other types are bound straight to concrete classes.
 */
package ru.brirolor.extern.analytics.di

import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsContext
import ru.brirolor.extern.analytics.DefaultAnalytics
import ru.brirolor.extern.analytics.crashTracker.CrashTracker
import ru.brirolor.extern.analytics.crashTracker.CrashTrackerProvider
import ru.brirolor.extern.analytics.domain.AnalyticsAsyncHandler
import ru.brirolor.extern.analytics.domain.DefaultAnalyticsAsyncHandler
import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.analytics.domain.store.DefaultAnalyticsStore
import ru.brirolor.extern.analytics.eventTracker.EventTracker
import ru.brirolor.extern.analytics.eventTracker.EventTrackerProvider
import ru.brirolor.extern.analytics.konturMetrika.KonturMetrikaProvider
import ru.brirolor.kmetrika.KonturMetrika
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal object AnalyticsModule : Module() {
    init {
        // providesSingleton keeps the object that the provider returns and reuses it for later
        // injections of this binding.
        bind<KonturMetrika>().toProvider(KonturMetrikaProvider::class).providesSingleton()
        bind<EventTracker>().toProvider(EventTrackerProvider::class).providesSingleton()
        bind<CrashTracker>().toProvider(CrashTrackerProvider::class).providesSingleton()
        // Both Analytics and AnalyticsContext resolve to DefaultAnalytics, which needs the event
        // and crash trackers bound above.
        bind<Analytics>().toClass<DefaultAnalytics>().singleton()
        bind<AnalyticsContext>().toClass<DefaultAnalytics>().singleton()
        bind<AnalyticsCoreStore>().toClass<DefaultAnalyticsStore>().singleton()
        bind<AnalyticsAsyncHandler>().toClass<DefaultAnalyticsAsyncHandler>().singleton()
    }
}
