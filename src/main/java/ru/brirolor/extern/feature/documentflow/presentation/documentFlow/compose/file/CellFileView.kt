/*
 * Shows one flow document as a big cell by handing the item and the click callback straight to
 * CellBigDocumentView; the String that view reports is passed on unchanged.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.file

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems

/**
 * Один документ потока в виде большой карточки.
 */
@Composable
fun CellFileView(
    ui: DocumentFlowScreenUiItems.Content.DocumentUi.CellUi,
    onDocumentClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    CellBigDocumentView(
        item = ui,
        modifier = modifier,
        onFileClick = onDocumentClick,
    )
}
