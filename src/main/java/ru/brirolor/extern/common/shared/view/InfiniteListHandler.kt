/*
 * Watches a lazy list's visible items and calls the optional callbacks when the view nears the top
 * or the bottom. Each direction keeps its own derived scroll snapshot, which is rebuilt whenever
 * itemsCount changes, and that rebuild restarts the effect collecting it.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@Composable
fun InfiniteListHandler(
    listState: LazyListState,
    itemsCount: Int,
    visibleThreshold: Int = 4,
    onLoadUpMore: (() -> Unit)? = null,
    onLoadDownMore: (() -> Unit)? = null
) {
    // Подгрузка сверху
    onLoadUpMore?.let { loadMoreCallback ->
        val loadUpMore = remember(itemsCount) {
            derivedStateOf {
                // One-based position of the first visible item; an empty layout gives 1.
                val index = (listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) + 1

                Pair(
                    ScrollInformation(index, visibleThreshold),
                    listState.isScrollInProgress
                )
            }
        }

        LaunchedEffect(loadUpMore) {
            // Emits on each distinct pair, so a change in the scroll-in-progress flag calls the
            // callback again while still near the top.
            snapshotFlow { loadUpMore.value }
                .map { it.first.visibleIndex < it.first.visibleThreshold }
                .filter { it }
                .collect {
                    loadMoreCallback()
                }
        }
    }

    // Подгрузка снизу
    onLoadDownMore?.let { loadMoreCallback ->
        val loadDownMore = remember(itemsCount) {
            derivedStateOf {
                val index = (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1

                // With 20 items and threshold 4, loading starts once the last visible position
                // passes 16.
                Pair(
                    ScrollInformation(index, itemsCount - visibleThreshold),
                    listState.isScrollInProgress
                )
            }
        }

        LaunchedEffect(loadDownMore) {
            snapshotFlow { loadDownMore.value }
                .map { it.first.visibleIndex > it.first.visibleThreshold }
                .filter { it }
                .collect {
                    // Repeats on scroll-state changes, as above.
                    loadMoreCallback()
                }
        }
    }
}
