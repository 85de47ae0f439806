package ru.brirolor.cabinet

/**
 * Обсервер для паттерна одиночного наблюдателя
 *
 *
 * @param T тип возвращаемого значения
 */
class SingleObservable<T: Any?> {

    /**
     * The observable holds one observer slot, so setting another replaces the previous one.
     */
    fun interface Observer<T> {
        fun update(value: T)
    }

    /**
     * Текущий наблюдатель
     */
    var observer: Observer<T>? = null
}
