/*
 * Draws the account_list_support string in KonturTypography.buttonMediumM; as a RowScope
 * extension, it can only be called inside row content such as a button's.
 */
package ru.brirolor.extern.presentation.forbidden.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.KonturTypography
import ru.brirolor.extern.R

@Composable
internal fun RowScope.SupportButtonLabel() {
    Text(
        text = stringResource(R.string.account_list_support),
        style = KonturTypography.buttonMediumM
    )
}
