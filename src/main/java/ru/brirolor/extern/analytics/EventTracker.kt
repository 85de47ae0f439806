package ru.brirolor.extern.analytics

/**
 * Сборщик событий аналитики
 */
internal interface EventTracker {

    /**
     * Установка id пользователя для корелляции событий в рамках авторизованной сессии
     * @param userId сгенерированный id, который привязан к аккаунту пользователя
     */
    fun setUserIdentifier(userId: String)

    /**
     * Отправка события с набором параметров
     * @param event - событие, которое нужно отправить
     * @param params - набор параметров с дополнительными данными
     */
    fun trackEvent(event: AnalyticsEvent, params: Map<String, Any>)
}
