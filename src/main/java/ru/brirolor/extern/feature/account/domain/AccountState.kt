/*
 * Holds the account list's load state and a refresh flag, with a parcelable snapshot of loaded
 * accounts.
 */
package ru.brirolor.extern.feature.account.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.store.base.ILCE

data class AccountState(
    val loadingState: ILCE<List<Account>>,
    val isRefreshing: Boolean
) {
    /**
     * The account list is nullable, so a snapshot can hold no loaded list.
     */
    @Parcelize
    data class SavedState(
        val loadedAccount: List<Account>?
    ) : Parcelable
}
