/*
 * Renders the whole AccountListScreen from a component built by AccountComponent.empty with a
 * fixed state, so the screen can be drawn without loading real data. The state marks loading as
 * complete with two sample accounts and no refresh in progress.
 */
package ru.brirolor.extern.feature.account.presentation.account.compose

import androidx.compose.runtime.Composable

import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountComponent
import ru.brirolor.extern.feature.account.presentation.account.AccountListScreenState
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

/**
 * The two items differ in id and hasAccess (false, then true), so one list shows both access
 * variants of a row.
 */
internal val AccountListScreenPreview: @Composable () -> Unit = {
    AccountListScreen(
        AccountComponent.empty(
            AccountListScreenState(
                loadingState = ILCE.Complete(
                    value = listOf(
                        AccountListUiItem(
                            id = "0",
                            name = "ООО Ромашка",
                            requisites = "ИНН: 123456789012",
                            hasAccess = false
                        ),
                        AccountListUiItem(
                            id = "1",
                            name = "ООО Ромашка2",
                            requisites = "123123-123456789012",
                            hasAccess = true
                        )
                    )
                ),
                isRefreshing = false
            )
        )
    )
}
