/*
 * Holds composable lambdas stored as top-level values: a share icon with no content description,
 * and a preview of the document text screen.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentText.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentTextScreenState
import ru.brirolor.extern.feature.documentflow.domain.documentText.decompose.DocumentTextComponent

internal val shareIcon: @Composable () -> Unit = {
    val icon = Icons.Filled.Share
    ExternIcon(icon, null)
}


/**
 * Builds a fixed title and repeated sample text, then passes it through
 * `DocumentTextComponent.empty`, so the screen renders without DI or a real component context.
 */
private val previewScreen: @Composable () -> Unit = {
    val state =
        DocumentTextScreenState(
            title = "Заголовок",
            text = "Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст Текст"
        )
    DocumentTextScreen(
        component = DocumentTextComponent.empty(state),
    )
}
