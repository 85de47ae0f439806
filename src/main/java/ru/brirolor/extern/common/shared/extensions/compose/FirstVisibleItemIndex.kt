/*
 * Reads the first visible item's index from a LazyListState each time it is invoked.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemIndex(private val state: LazyListState) : () -> Int {
    override fun invoke(): Int = state.firstVisibleItemIndex
}
