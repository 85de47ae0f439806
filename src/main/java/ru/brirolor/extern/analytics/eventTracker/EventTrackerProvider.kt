/*
 * Supplies an EventTracker chosen by build environment. Outside release and staging, events go to
 * KonturMetrika and the debug log, and the user identifier is only logged. In release or staging,
 * events go to both KonturMetrika and YandexMetrica, and the identifier becomes the YandexMetrica
 * profile ID. Each get call builds a new tracker object.
 */
package ru.brirolor.extern.analytics.eventTracker

import com.yandex.metrica.YandexMetrica

import javax.inject.Provider

import ru.brirolor.extern.analytics.AnalyticsEventType
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.kmetrika.KonturMetrika

import timber.log.Timber

class EventTrackerProvider(
    private val konturMetrika: KonturMetrika
) : Provider<EventTracker> {
    override fun get(): EventTracker {
        // The logging tracker applies only when neither flag is set; either flag selects the
        // reporting branch.
        return if (!Environment.isRelease && !Environment.isStaging) {
            object : EventTracker {
                override fun trackEvent(
                    event: AnalyticsEventType,
                    params: LinkedHashMap<String, Any?>?
                ) {
                    // Null values are dropped, so {a=1, b=null} becomes {a=1}; a null map stays
                    // null. The cast throws ClassCastException if the filtered map is not a
                    // LinkedHashMap.
                    konturMetrika.trackEvent(event.eventName, params?.filterValues { it != null } as LinkedHashMap<String, Any>?, event.category.categoryName)
                    Timber.d("Tracking event `%s` %s", event.eventName, params)
                }

                override fun setUserIdentifier(identifier: String) {
                    Timber.d("Set user identifier: `%s`", identifier)
                }
            }
        } else {
            object : EventTracker {
                override fun trackEvent(
                    event: AnalyticsEventType,
                    params: LinkedHashMap<String, Any?>?
                ) {
                    konturMetrika.trackEvent(event.eventName, params?.filterValues { it != null } as LinkedHashMap<String, Any>?, event.category.categoryName)
                    // YandexMetrica receives the unfiltered params, nulls included.
                    YandexMetrica.reportEvent(event.eventName, params)
                }

                override fun setUserIdentifier(identifier: String) {
                    YandexMetrica.setUserProfileID(identifier)
                }
            }
        }
    }
}
