/*
 * Supplies an event tracker whose behaviour depends on whether the build is release. Both variants
 * send every event to KonturMetrika with the event name, its category name and the data map. The
 * release variant also sets the Yandex Metrica profile id and reports events there, while other
 * builds log to Timber instead.
 */
package ru.brirolor.extern.di.provider

import com.yandex.metrica.YandexMetrica

import ru.brirolor.extern.App
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.analytics.EventTracker
import ru.brirolor.kmetrika.KonturMetrika

import timber.log.Timber

import javax.inject.Provider

class EventTrackerProvider(
    private val konturMetrika: KonturMetrika
) : Provider<EventTracker> {

    override fun get(): EventTracker {
        // Staging counts as non-release here, unlike in the crash tracker provider, so staging
        // events reach KonturMetrika and Timber but not Yandex Metrica.
        return if (App.Environment.isRelease) {
            object : EventTracker {
                override fun setUserIdentifier(identifier: String) {
                    YandexMetrica.setUserProfileID(identifier)
                }

                override fun trackEvent(event: AnalyticsEvent, eventData: Map<String, Any>) {
                    konturMetrika.trackEvent(
                        name = event.eventName,
                        category = event.category.categoryName,
                        properties = eventData
                    )
                    // Yandex gets the same map only after the KonturMetrika call returns; a throw
                    // there would skip this report.
                    YandexMetrica.reportEvent(event.eventName, eventData)
                }
            }
        } else {
            object : EventTracker {
                override fun setUserIdentifier(identifier: String) {
                    Timber.d("Set user identifier: `%s`", identifier)
                }

                override fun trackEvent(event: AnalyticsEvent, eventData: Map<String, Any>) {
                    konturMetrika.trackEvent(
                        name = event.eventName,
                        category = event.category.categoryName,
                        properties = eventData
                    )
                    Timber.d("Tracking event `%s` %s", event.eventName, eventData)
                }
            }
        }
    }
}
