/*
 * Pairs the account list load state with a separate refresh-in-progress flag.
 */
package ru.brirolor.extern.presentation.account

import ru.brirolor.extern.common.shared.store.base.ILCE

data class AccountListScreenState(
    val loadingState: ILCE<List<AccountListUiItem>>,
    val isRefreshing: Boolean,
)
