/*
 * Reads the scroll offset inside the first visible item of a LazyListState when invoked.
 */
package ru.brirolor.extern.common.shared.extensions.compose

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemOffset(private val state: LazyListState) : () -> Int {
    override fun invoke(): Int = state.firstVisibleItemScrollOffset
}
