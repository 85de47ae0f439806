/*
 * Forwards only true values downstream and drops false ones. Each value is cast to Boolean, so any
 * other type fails with ClassCastException.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает дальше только значения true
 */
internal class BooleanFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Boolean
        if (value) {
            downstream.emit(value)
        }
    }

}
