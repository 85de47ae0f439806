/*
 * Supplies row content, fitting slots that take a RowScope receiver, that shows the localized
 * account_list_exit string in the subtitleS style from the current LocalTypography.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R

internal val ExitButtonLabel:  @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.account_list_exit),
        style = LocalTypography.current.subtitleS
    )
}
