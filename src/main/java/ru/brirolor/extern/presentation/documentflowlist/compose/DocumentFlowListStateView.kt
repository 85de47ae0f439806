/*
 * Draws the footer state of the document flow list: an error text with a retry button when loading
 * failed, and a spinner while loading, both centered in one padded, full-width box. The two flags
 * are checked independently. When both are set, the spinner appears over the error column. When
 * neither is set, the box has no content but still takes 32 dp of height from its top and bottom
 * padding.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.brirolor.design_compose.KonturTheme
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems

@Composable
internal fun DocumentFlowListStateView(
    state: DocumentFlowListUiItems.State,
    retryLoadMoreDocumentFlows: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes before fillMaxWidth, so the box spans the available width and its content is
    // inset 16 dp on every side.
    Box(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Error message with a retry button; the loader is drawn on top in the same box
        if (state.isError) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.document_flow_list_load_error_title),
                    style = KonturTheme.typography.bodyM,
                    color = ExternTheme.colors.secondaryText
                )
                // The click only calls back to the caller. This view holds no state, so the error
                // stays visible until the caller passes a state with isError set to false.
                TextButton(onClick = retryLoadMoreDocumentFlows) {
                    Text(
                        text = stringResource(id = R.string.get_more_document_flows)
                    )
                }
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
