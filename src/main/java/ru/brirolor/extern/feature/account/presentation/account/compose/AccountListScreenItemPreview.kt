package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.runtime.Composable

import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

/**
 * Previews a single non-current item; clicks go to a handler that does nothing.
 */
internal val AccountListScreenItemPreview: @Composable () -> Unit = {
    AccountListScreenItem(
        item = AccountListUiItem(
            id = "",
            title = "ООО Ромашка",
            description = "ИНН: 123456789012",
            isCurrent = false
        ),
        onItemClick = ItemClickHandler,
    )
}
