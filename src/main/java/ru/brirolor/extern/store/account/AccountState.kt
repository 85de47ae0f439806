/*
 * Account part of the store state: the loading state of the account list and a refresh flag.
 * SavedState is a Parcelable snapshot of the loaded list.
 */
package ru.brirolor.extern.store.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.base.ILCE

data class AccountState(
    val loadingState: ILCE<List<Account>>,
    val isRefreshing: Boolean,
) {
    /**
     * loadedAccount is nullable, so a snapshot may hold no list.
     */
    @Parcelize
    data class SavedState(
        val loadedAccount: List<Account>?,
    ) : Parcelable
}
