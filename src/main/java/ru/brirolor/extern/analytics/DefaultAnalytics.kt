package ru.brirolor.extern.analytics

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.analytics.crashTracker.CrashTracker
import ru.brirolor.extern.analytics.eventTracker.EventTracker
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsEvent

internal class DefaultAnalytics(
    private val eventTracker: EventTracker,
    private val crashTracker: CrashTracker,
    private val sessionRepository: SessionRepository,
    private val authManager: AuthManager
) : Analytics, AnalyticsContext {


    override fun sendAnalyticEvent(event: AnalyticsEvent) {
        // Any other AnalyticsEvent implementation is dropped without being tracked.
        if(event !is DefaultAnalyticsEvent) return
        // Copied so that adding userId or accountId leaves the event's own map unchanged.
        val eventData = event.eventData.toMutableMap()
        // Если userId == null, заполняем "userId" идентификатором текущего пользователя
        // Если userId == "", отправляем без "userId"
        // Иначе заполняем "userId" значением из события
        val userId = event.userId
        when {
            userId == null -> eventData["userId"] = authManager.userId.orEmpty() // Передаем актуальный идентификатор пользователя
            userId.isNotEmpty() -> eventData["userId"] = userId
            else -> {
            }
        }

        // accountId is read from the session at send time, not when the event was created.
        if (event.needAccountId) {
            eventData["accountId"] = sessionRepository.getAccountId()
        }

        eventTracker.trackEvent(event.eventType, LinkedHashMap(eventData))
    }

    /**
     * Events of the older enum go out as the event type that sends the same name.
     */
    override fun trackEventInternal(event: ru.brirolor.extern.analytics.AnalyticsEvent, parameters: Map<String, Any?>) {
        val eventType = DefaultAnalyticsEventType.entries.firstOrNull { it.eventName == event.eventName } ?: return
        eventTracker.trackEvent(eventType, LinkedHashMap(parameters))
    }

    /**
     * Only the crash tracker receives the email; the event tracker gets just the id.
     */
    override fun setUserContext(id: String, email: String) {
        eventTracker.setUserIdentifier(id)
        crashTracker.setUserIdentifiers(id, email)
    }
}
