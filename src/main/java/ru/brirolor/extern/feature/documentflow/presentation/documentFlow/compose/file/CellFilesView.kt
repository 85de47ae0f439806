/*
 * Lays out a group of flow documents in one full-width row of small cells, inset by listPadding on
 * both sides, with each cell given equal weight so the remaining width is shared evenly.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * Несколько документов потока в ряд малых карточек равной ширины. Промежуток между карточками не
 * меньше minCellSize и не больше maxCellSize; listPadding отступает ряд от краёв экрана.
 */
@Composable
fun CellFilesView(
    ui: DocumentFlowScreenUiItems.Content.DocumentCellsUi,
    onDocumentClick: (String) -> Unit,
    minCellSize: Dp,
    maxCellSize: Dp,
    listPadding: Dp,
    modifier: Modifier = Modifier,
) {
    // The gap is minCellSize capped at maxCellSize: with 8.dp and 4.dp the gap is 4.dp, with 8.dp
    // and 12.dp it is 8.dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = listPadding),
        horizontalArrangement = Arrangement.spacedBy(minCellSize.coerceAtMost(maxCellSize)),
    ) {
        // weight(1f) on every cell splits the width after padding and gaps: three documents each
        // get a third. An empty list draws an empty row.
        ui.documents.forEach { document ->
            CellSmallDocumentView(
                item = document,
                modifier = Modifier.weight(1f),
                onFileClick = onDocumentClick,
            )
        }
    }
}
