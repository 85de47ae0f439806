package ru.brirolor.extern.feature.calendar.domain

import io.reactivex.Observable

/**
 * Стор для календаря
 */
interface CalendarStore {
    /**
     * Отправка действия
     */
    fun proceed(action: CalendarAction)

    /**
     * Подписка на Глобальное состояние календаря
     */
    fun observeState(): Observable<CalendarGlobalState>
}
