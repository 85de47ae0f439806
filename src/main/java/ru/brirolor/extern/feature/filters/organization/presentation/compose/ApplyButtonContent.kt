/*
 * Button content that shows the localized apply label in the theme's medium button typography. Its
 * RowScope receiver lets it fill a button's row content slot.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R

internal val ApplyButtonContent: @Composable RowScope.() -> Unit = {
  Text(
    text = stringResource(R.string.organization_filters_apply),
    style = LocalTypography.current.buttonMediumM,
  )
}
