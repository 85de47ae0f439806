package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.runtime.Composable

import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountComponent
import ru.brirolor.extern.feature.account.presentation.account.AccountListScreenState
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

/**
 * Renders the screen from a fixed state: a Complete list of two items where only id "1" is
 * current, and isUserListAvailable false, so the loaded layout can be previewed without live data.
 */
internal val AccountListScreenPreview: @Composable () -> Unit = {
    AccountListScreen(
        AccountComponent.empty(
            AccountListScreenState(
                itemsState = ILCE.Complete(
                    items = listOf(
                        AccountListUiItem(
                            id = "0",
                            title = "ООО Ромашка",
                            description = "ИНН: 123456789012",
                            isCurrent = false
                        ),
                        AccountListUiItem(
                            id = "1",
                            title = "ООО Ромашка2",
                            description = "123123-123456789012",
                            isCurrent = true
                        )
                    )
                ),
                isUserListAvailable = false
            )
        )
    )
}
