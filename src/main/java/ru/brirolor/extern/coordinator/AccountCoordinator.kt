/*
 * Groups the user interactor, account interactor and aggregate builder that the account functions
 * in this package read through their public properties.
 */
package ru.brirolor.extern.coordinator

import ru.brirolor.extern.interactor.AccountInteractor
import ru.brirolor.extern.interactor.UserInteractor
import ru.brirolor.extern.feature.account.AccountAggregateBuilder

class AccountCoordinator(
    val userInteractor: UserInteractor,
    val accountInteractor: AccountInteractor,
    val accountAggregateBuilder: AccountAggregateBuilder
) {

}
