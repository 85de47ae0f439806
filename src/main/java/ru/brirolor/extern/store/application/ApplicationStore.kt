/*
 * UI-facing store contract that streams state and UI effects and accepts actions.
 */
package ru.brirolor.extern.store.application

import io.reactivex.Observable

import ru.brirolor.extern.common.shared.store.UiEffect

interface ApplicationStore {
    fun observeState(): Observable<ApplicationState>
    fun observeUiEffect(): Observable<UiEffect>
    fun proceed(action: ApplicationAction)
}
