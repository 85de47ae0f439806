/*
 * Button content with the localized reset label. It sets no style, so Text falls back to its
 * default style.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.extern.R

internal val ResetButtonContent: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(R.string.organization_filters_reset),
  )
}
