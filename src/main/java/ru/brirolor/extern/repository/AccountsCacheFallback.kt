package ru.brirolor.extern.repository

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.brirolor.extern.repository.model.Account

/**
 * При любой ошибке возвращает список счетов из локальной базы.
 */
class AccountsCacheFallback(
    private val repository: AccountRepository
) : Function<Throwable, SingleSource<out List<Account>>> {

    /**
     * The error is discarded. A failure of the database read itself still propagates.
     */
    override fun apply(t: Throwable): SingleSource<out List<Account>> {
        return repository.getAccountsLocal()
    }

}
