/*
 * Holds two dialog button labels as RowScope lambdas, each reading its text from string resources
 * at composition.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.extern.R

/**
 * Label for the skip choice; the next value holds the turn-on label.
 */
internal val `lambda-1`: @Composable RowScope.() -> Unit = {
	Text(text = stringResource(R.string.document_flow_details_download_encrypted_dialog_skip))
}

internal val `lambda-2`: @Composable RowScope.() -> Unit = {
	Text(text = stringResource(R.string.document_flow_details_download_encrypted_dialog_turn_on))
}
