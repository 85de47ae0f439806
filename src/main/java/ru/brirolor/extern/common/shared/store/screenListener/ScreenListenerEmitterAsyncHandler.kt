/*
 * Lets subclasses emit a result's inner value through the emitter.
 */
package ru.brirolor.extern.common.shared.store.screenListener

open class ScreenListenerEmitterAsyncHandler<T, Result : ScreenListenerDataResult<T>> {
    /**
     * Must be assigned by a subclass before emitScreenListenerResult runs, or the call throws.
     */
    protected lateinit var emitter: ScreenListenerEmitter<T>

    fun emitScreenListenerResult(result: Result) {
        emitter.emitAction(ScreenListenerAction(result.result))
    }
}
