/*
 * Offers GlobalState as stream and snapshot, UI effects, and action input.
 */
package ru.brirolor.extern.store

import io.reactivex.Observable

interface Store {
    fun observeState(): Observable<GlobalState>

    fun observeUiEffect(): Observable<UiEffect>

    val state: GlobalState

    fun proceed(action: Action)
}
