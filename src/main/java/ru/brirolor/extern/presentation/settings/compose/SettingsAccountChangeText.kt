/*
 * Shows the localized "account change" label in the medium button text style.
 */
package ru.brirolor.extern.presentation.settings.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R

/**
 * Declared on RowScope, so it can only be called inside a Row, for example as the label of a
 * button or clickable row.
 */
@Composable
fun RowScope.SettingsAccountChangeText() = Text(
    text = stringResource(R.string.settings_account_change),
    style = LocalTypography.current.buttonMediumM,
)
