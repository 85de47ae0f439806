/*
 * Loads the account list from the source chosen by a fetch strategy and turns it into account
 * aggregates, as an RxJava function that can follow a stream of users.
 */
package ru.brirolor.extern.coordinator

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.extern.entity.AccountAggregate
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.repository.DataFetchStrategy

class AccountCoordinatorGetAccounts1(
    val coordinator: AccountCoordinator,
        val strategy: DataFetchStrategy
) : Function<User, Single<List<AccountAggregate>>> {
    override fun apply(user: User): Single<List<AccountAggregate>> {
        val accountRepository = coordinator.accountInteractor.accountRepository
        // The strategy is fixed at construction, not chosen per user. The when is an expression
        // without else, so every DataFetchStrategy constant needs a branch here. The aggregate
        // builder's build is then applied to the value the chosen Single emits.
        return when (strategy) {
            DataFetchStrategy.LOCAL -> accountRepository.getAccountsLocal()
            DataFetchStrategy.EXPIRED -> accountRepository.getAccountsCached()
            DataFetchStrategy.REMOTE -> accountRepository.getAccountsRemote()
        }.map(coordinator.accountAggregateBuilder::build)
    }
}
