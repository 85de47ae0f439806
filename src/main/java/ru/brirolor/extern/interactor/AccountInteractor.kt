/*
 * Wraps an AccountRepository and a SessionInteractor, both supplied through the constructor.
 */
package ru.brirolor.extern.interactor

import ru.brirolor.extern.common.shared.repository.AccountRepository

class AccountInteractor(
    private val accountRepository: AccountRepository,
    private val sessionInteractor: SessionInteractor
)
