/*
 * Keeps a running scroll total from the first visible item's index and its in-item offset,
 * comparing them with the previous index and offset passed in at construction.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * Накапливает общее смещение прокрутки списка. Учитывает смену первого видимого элемента
 * и смещение внутри него относительно предыдущих значений.
 * */
class CurrentOffsetUpdate(
    private val lastPosition: Int?,
    private val position: State<Int>,
    private val currentOffset: MutableState<Int>,
    private val itemOffset: State<Int>,
    private val lastItemOffset: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no previous index, or at item 0, the total simply becomes the current in-item
        // offset.
        if (lastPosition == null || position.value == 0) {
            currentOffset.value = itemOffset.value
        } else {
            if (lastPosition == position.value) {
                // On the same item, only the change is added, so an offset going from 30 to 50
                // adds 20.
                currentOffset.value += itemOffset.value - (lastItemOffset ?: 0)
            } else if (lastPosition > position.value) {
                currentOffset.value -= lastItemOffset ?: 0
            } else if (lastPosition < position.value) {
                currentOffset.value += itemOffset.value
            }
        }
    }
}
