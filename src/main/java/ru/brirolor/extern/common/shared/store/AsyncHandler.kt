package ru.brirolor.extern.common.shared.store

import io.reactivex.internal.observers.LambdaObserver

/**
 * Обработчик эффектов из [BaseStore.observeEffects]
 *
 * В процессе обработки эффектов можно совершать action,
 * чтобы передать результат выполнения эффекта в редьюсер,
 * который обновит состояние экрана
 */
interface AsyncHandler {

    /**
     * Returns the subscribed LambdaObserver so the caller can dispose it to stop effect handling.
     */
    fun observeStoreEffects(): LambdaObserver<*>

}
