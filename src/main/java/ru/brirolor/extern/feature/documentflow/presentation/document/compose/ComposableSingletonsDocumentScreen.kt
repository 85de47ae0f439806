/*
 * Keeps composable content for the document screen in top-level values. Two pieces are button
 * content: an icon and a label. The other two are preview bodies that wrap a
 * DocumentFileScreenState in DocumentFileComponent.empty and pass it to DocumentFileScreen.
 */
package ru.brirolor.extern.feature.documentflow.presentation.document.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.composeView.ExternIcon
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DocumentFileComponent
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileScreenState

/**
 * Takes no receiver or parameters, so the same icon content can be reused in any slot that accepts
 * a plain composable.
 */
internal val `lambda-1`: @Composable () -> Unit = {
	ExternIcon(Icons.Filled.Share, null)
}

/**
 * The RowScope receiver fits a button's row content slot. The style is read from LocalTypography
 * at composition, so it follows whatever typography is provided above this point.
 */
internal val `lambda-2`: @Composable RowScope.() -> Unit = {
	val text = stringResource(R.string.document_flow_document_open_external)
	Text(
		text = text,
		style = LocalTypography.current.buttonMediumM
	)
}

// Preview content: the screen while the document is loading
internal val `lambda-3`: @Composable () -> Unit = {
	val state = DocumentFileScreenState("", DocumentFileScreenState.ScreenState.Loading)
	DocumentFileScreen(DocumentFileComponent.empty(state))
}

// Preview content: the screen with a loaded document
internal val `lambda-4`: @Composable () -> Unit = {
	val document = DocumentFileScreenState.ScreenState.Document("Document", DocumentFileMimeType.Doc)
	val state = DocumentFileScreenState("", document)
	DocumentFileScreen(DocumentFileComponent.empty(state))
}
