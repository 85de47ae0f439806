/*
 * Contract for releasing the subscription and subject registered under one tag.
 */
package ru.brirolor.extern.common.shared.store.screenListener

interface ScreenResultObserver<T> {
    fun disposeObserveActions(tag: String)
}
