/*
 * Keeps a running scroll offset for a lazy list: each change of the first visible item or its
 * offset reruns an effect that hands the old and new values to CurrentOffsetUpdate.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The total scroll offset of a list, accumulated by [CurrentOffsetUpdate] each time the first
 * visible item or its offset changes.
 */
@Composable
fun rememberCurrentOffset(state: LazyListState): State<Int> {
    val position = remember { derivedStateOf(FirstVisibleItemIndex(state)) }
    val itemOffset = remember { derivedStateOf(FirstVisibleItemOffset(state)) }
    val lastPosition = remember { mutableStateOf<Int?>(null) }
    val lastItemOffset = remember { mutableStateOf<Int?>(null) }
    val currentOffset = remember { mutableStateOf(0) }

    // Keyed on both values, so either change restarts the effect and cancels an unfinished earlier
    // run.
    LaunchedEffect(position.value, itemOffset.value) {
        CurrentOffsetUpdate(lastPosition.value, position, currentOffset, itemOffset, lastItemOffset.value)
            .invoke(this)
        // Stored after the update so the next run compares against them.
        lastPosition.value = position.value
        lastItemOffset.value = itemOffset.value
    }
    return currentOffset
}
