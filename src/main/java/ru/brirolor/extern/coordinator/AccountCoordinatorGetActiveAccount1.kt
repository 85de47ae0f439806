/*
 * Wraps an AccountAggregateBuilder as a Kotlin function, so a single Account can be mapped to its
 * aggregate, for example inside a stream map.
 */
package ru.brirolor.extern.coordinator

import ru.brirolor.extern.entity.AccountAggregate
import ru.brirolor.extern.common.shared.repository.model.Account

class AccountCoordinatorGetActiveAccount1 internal constructor(private val builder: AccountAggregateBuilder) : Function1<Account, AccountAggregate> {

    override operator fun invoke(account: Account): AccountAggregate {
        return builder.build(account)
    }
}
