/*
 * Wraps the payload that an emitter delivers to the observing scope.
 */
package ru.brirolor.extern.common.shared.store.screenListener

data class ScreenListenerAction<T>(val data: T)
