package ru.brirolor.extern.di.provider

import io.reactivex.Observable
import ru.brirolor.extern.common.shared.store.Action

/**
 * Слушатель внешних действий.
 */
interface ExternalActionListener {
    /**
     * Наблюдайте за действиями.
     */
    fun observeAction(): Observable<Action>

    /**
     * Обработайте действие.
     */
    fun proceed(action: Action)
}
