/*
 * Holds the ILCE load state of the account rows together with a separate refreshing flag.
 */
package ru.brirolor.extern.feature.account.presentation.account

import ru.brirolor.extern.common.shared.store.base.ILCE

data class AccountListScreenState(
    val loadingState: ILCE<List<AccountListUiItem>>,
    val isRefreshing: Boolean,
)
