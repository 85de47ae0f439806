/*
 * Contract for session data: the current account id, a PublishSubject for watching account
 * changes, the user's surname, name and patronymic, and wiping all of it.
 */
package ru.brirolor.extern.common.domain.repositories

import io.reactivex.subjects.PublishSubject

interface SessionRepository {

    fun getAccountId(): String

    fun setAccountId(accountId: String)

    fun setUserSurname(username: String)

    fun setUserName(name: String)

    fun setUserPatronymic(patronymic: String)

    fun observeAccountChanging(): PublishSubject<String>

    /**
     * Forgets the account and the user's name (sign-out).
     */
    fun clearAllData()
}
