package ru.brirolor.extern.common.shared.store.screenListener

/**
 * При передаче данных их необходимо обернуть в Data класс, реализующий интерфейс [ScreenListenerDataResult]
 */
interface ScreenListenerEmitter<T> {
    fun emitAction(action: ScreenListenerAction<T>)
}
