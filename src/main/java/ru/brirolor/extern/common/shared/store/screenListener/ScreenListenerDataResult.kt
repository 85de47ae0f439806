/*
 * Contract for a result holder whose value the async handler unwraps before emitting.
 */
package ru.brirolor.extern.common.shared.store.screenListener

interface ScreenListenerDataResult<out T> {
    val result: T
}
