package ru.brirolor.pinlock

import kotlin.reflect.KClass

/**
 * Режим отслеживания пин кода.
 */
sealed class PinFlow {

    /**
     * Автоматический режим отслеживания пин кода
     *
     * @param trackActivities Список активити, в которых открывается фрагмент с пин кодом.
     */
    class Auto(
            vararg trackActivities: KClass<*>
    ) : PinFlow() {
        val trackActivities: Set<KClass<*>> = trackActivities.toSet()
    }

}
