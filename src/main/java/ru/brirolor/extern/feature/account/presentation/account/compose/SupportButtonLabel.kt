/*
 * Supplies content for slots with a RowScope receiver that shows the localized
 * account_list_support string in the buttonMediumM style from the current LocalTypography.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R

internal val SupportButtonLabel: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.account_list_support)
    Text(text = text, style = LocalTypography.current.buttonMediumM)
}
