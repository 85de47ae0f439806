/*
 * Holds four top-level composable lambdas with fixed content. Two are text labels meant for
 * RowScope slots: each reads a string resource and picks a text style from LocalTypography.current
 * at composition time. The other two draw account-list UI from hard-coded sample values. The
 * whole-screen lambda passes a prebuilt AccountListScreenState through AccountsComponent.empty.
 */
package ru.brirolor.extern.presentation.account.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.brirolor.design_compose.LocalTypography
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.presentation.account.AccountListScreenState
import ru.brirolor.extern.presentation.account.AccountListUiItem
import ru.brirolor.extern.store.account.decompose.AccountsComponent

/**
 * Exit label: takes its text from account_list_exit and uses the subtitleS style.
 */
val lambda_1: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.account_list_exit),
            style = LocalTypography.current.subtitleS,
        )
    }

/**
 * Same shape as lambda_1, but for the support label, and it uses buttonMediumM instead of
 * subtitleS.
 */
val lambda_2: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.account_list_support),
            style = LocalTypography.current.buttonMediumM,
        )
    }

/**
 * Renders the full account list from a Complete list of two items, where only the second is marked
 * selected, and isNetworkUnavailable is false.
 */
val lambda_3: @Composable () -> Unit =
    {
        AccountListScreen(
            AccountsComponent.empty(
                AccountListScreenState(
                    accounts =
                        ILCE.Complete(
                            listOf(
                                AccountListUiItem(
                                    id = "0",
                                    title = "ООО Ромашка",
                                    description = "ИНН: 123456789012",
                                    selected = false,
                                ),
                                AccountListUiItem(
                                    id = "1",
                                    title = "ООО Ромашка2",
                                    description = "123123-123456789012",
                                    selected = true,
                                ),
                            ),
                        ),
                    isNetworkUnavailable = false,
                )
            ),
        )
    }

/**
 * Renders a single unselected row on its own, with a no-op click handler, so tapping it triggers
 * nothing.
 */
val lambda_4: @Composable () -> Unit =
    {
        AccountListScreenItem(
            item =
                AccountListUiItem(
                    id = "",
                    title = "ООО Ромашка",
                    description = "ИНН: 123456789012",
                    selected = false,
                ),
            onItemClicked = {},
        )
    }
