package ru.brirolor.extern.feature.calendar.domain

import io.reactivex.Observable
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.CoreStore

/**
 * Хранилище календаря.
 */
interface CalendarCoreStore : CoreStore {
    /**
     * Отправить действие.
     */
    fun proceed(action: CalendarAction)

    /**
     * Наблюдать за побочными эффектами.
     */
    fun observeCoreEffect(): Observable<CoreEffect>
}
