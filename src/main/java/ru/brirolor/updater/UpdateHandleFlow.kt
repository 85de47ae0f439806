package ru.brirolor.updater

import kotlin.reflect.KClass

sealed class UpdateHandleFlow {

    /**
     * Обработка обновления происходит автоматически в [Activity.onResume]
     *
     * @param trackActivities - классы [Activity], для которых необходимо отслеживать появление
     */
    class Auto(vararg trackActivities: KClass<*>) : UpdateHandleFlow() {

        val trackActivities: Set<KClass<*>> = trackActivities.toSet()
    }
}
