/*
 * Renders DocumentFlowListStateView in both light and dark previews, using an empty-state
 * configuration.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems

@PreviewLightDark
@Composable
private fun DocumentFlowListStateViewPreview() {
    // Empty state shown, load error hidden, two skeleton placeholders; the retry callback does
    // nothing, so the preview needs no loading logic.
    DocumentFlowListStateView(
        state = DocumentFlowListUiItems.State(
            showEmptyState = true,
            showLoadError = false,
            skeletons = 2,
        ),
        retryLoadMoreDocumentFlows = {},
    )
}
