/*
 * Subscribes to the analytics core store's effect stream and sends the events of each
 * SendAnalyticsEvents effect to analytics, one sendAnalyticEvent call per event. Effects of any
 * other type are only logged. The returned observer holds the subscription, so disposing it stops
 * the forwarding.
 */
package ru.brirolor.extern.analytics.domain

import io.reactivex.internal.observers.LambdaObserver

import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.analytics.DefaultAnalyticsEventsGetter

import timber.log.Timber

class DefaultAnalyticsAsyncHandler(
    private val coreStore: AnalyticsCoreStore,
    private val analytics: Analytics
) : AnalyticsAsyncHandler {

    private val eventsGetter = DefaultAnalyticsEventsGetter()

    override fun observeStoreEffects(): LambdaObserver<AnalyticsCoreEffect> =
        coreStore.observeCoreEffect()
            .subscribe({ effect ->
                Timber.d("Handle analytics effect: $effect")
                // Any other effect maps to an empty list, so nothing is sent for it.
                val events = when (effect) {
                    is DefaultAnalyticsCoreEffect.SendAnalyticsEvents -> effect.events
                    else -> emptyList()
                }
                events.forEach { event -> analytics.sendAnalyticEvent(event) }
            }, Timber::e) as LambdaObserver<AnalyticsCoreEffect>

}
