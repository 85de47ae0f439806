package ru.brirolor.extern.coordinator

import ru.brirolor.extern.entity.AccountAggregate
import ru.brirolor.extern.repository.model.Account

/**
 * Wraps builder.build as a Kotlin function value taking an Account.
 */
class AccountCoordinatorGetActiveAccount1(private val builder: AccountAggregateBuilder) : Function1<Account, AccountAggregate> {

    override operator fun invoke(account: Account): AccountAggregate {
        return builder.build(account)
    }
}
