package ru.brirolor.extern.common.shared.repository

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleResumeNext
import ru.brirolor.extern.common.shared.repository.model.Account

interface AccountRepository {

    fun getAccounts(strategy: DataFetchStrategy): Single<List<Account>>

    /**
     * The account is nullable, so callers must handle the case where no account comes back for
     * this organisationId.
     */
    fun getAccount(
        organisationId: String,
        strategy: DataFetchStrategy
    ): SingleResumeNext<Account?>
}
