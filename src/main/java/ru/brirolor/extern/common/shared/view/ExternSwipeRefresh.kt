/*
 * Wraps any composable content in a Material pull-to-refresh container: dragging down calls
 * onRefresh, and a spinner at the top centre follows isRefreshing.
 */
package ru.brirolor.extern.common.shared.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExternSwipeRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller owns the flag, so onRefresh must lead to isRefreshing becoming true, or the
    // indicator springs back on release.
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(modifier.pullRefresh(refreshState)) {
        content()
        // The indicator is drawn after content so it sits on top, and scale = true makes it grow
        // with the pull.
        PullRefreshIndicator(
            isRefreshing,
            refreshState,
            Modifier.align(Alignment.TopCenter),
            scale = true,
        )
    }
}
