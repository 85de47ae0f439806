/*
 * Renders one AccountListScreenItem with a fixed sample account that has no access, and wires its
 * selection to ItemClickHandler, which ignores the clicked id.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.runtime.Composable

import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

internal val AccountListScreenItemPreview: @Composable () -> Unit = {
    AccountListScreenItem(
        account = AccountListUiItem(
            id = "",
            name = "ООО Ромашка",
            requisites = "ИНН: 123456789012",
            hasAccess = false
        ),
        selectAccount = ItemClickHandler,
    )
}
