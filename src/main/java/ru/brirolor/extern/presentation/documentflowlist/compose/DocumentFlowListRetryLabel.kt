/*
 * Supplies the retry label for the document flow list load error as a composable slot, rendering a
 * localized string in the buttonMediumM typography style.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R

/**
 * The RowScope receiver lets it fill a Row-based content slot; stringResource and
 * LocalTypography.current are read during composition, so locale or theme changes recompose the
 * label.
 */
internal val documentFlowListRetryLabel: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.document_flow_list_load_error_retry)
    Text(
        text = text,
        style = LocalTypography.current.buttonMediumM,
    )
}
