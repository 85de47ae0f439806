package ru.brirolor.extern.common.shared.repository

import io.reactivex.Single
import ru.brirolor.extern.common.shared.repository.model.Account

interface AccountRepository {

    fun getAccounts(strategy: DataFetchStrategy): Single<List<Account>>

    /**
     * Fails when no account with this id comes back, even from the network.
     */
    fun getAccount(
        id: String,
        dataStrategy: DataFetchStrategy
    ): Single<Account>
}
