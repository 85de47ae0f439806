/*
 * Reads the list state's first visible item index again on every call, so callers always get the
 * current scroll position.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * Возвращает индекс первого видимого элемента списка
 */
internal class FirstVisibleIndexProvider(private val lazyListState: LazyListState) : () -> Int {

    override fun invoke() = lazyListState.firstVisibleItemIndex

}
