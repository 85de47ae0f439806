package ru.brirolor.extern.presentation.documentflowlist.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Передаёт дальше признак того, что число больше нуля
 */
internal class PositiveCheckCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * A value that is not a Number throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // toInt truncates, so 2.7 gives 2 (true) and 0.9 gives 0 (false).
        val intValue = (value as Number).toInt()
        downstream.emit(intValue > 0)
    }

}
