/*
 * Keeps the signed-in account id and the user's name parts in Preferences, and pushes every
 * account id change to subscribers of one shared subject.
 */
package ru.brirolor.extern.repository

import io.reactivex.subjects.PublishSubject

import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.preferences.Preferences

class DefaultSessionRepository(private val preferences: Preferences): SessionRepository {

    companion object {
        private const val KEY_ACCOUNT_ID = "user_account_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_SURNAME = "user_surname"
        private const val KEY_USER_PATRONYMIC = "user_patronymic"
    }

    /**
     * A PublishSubject replays nothing, so observers only get ids set after they subscribe, not
     * the current one.
     */
    private val accountSubject = PublishSubject.create<String>()

    override fun getAccountId(): String {
        // orEmpty turns a null preference into an empty string, so callers never get null.
        return preferences.getString(KEY_ACCOUNT_ID, "").orEmpty()
    }

    override fun setAccountId(value: String) {
        preferences.putString(KEY_ACCOUNT_ID, value)
        accountSubject.onNext(value)
    }

    override fun setUserName(value: String) {
        preferences.putString(KEY_USER_NAME, value)
    }

    override fun setUserSurname(value: String) {
        preferences.putString(KEY_USER_SURNAME, value)
    }

    override fun setUserPatronymic(value: String) {
        preferences.putString(KEY_USER_PATRONYMIC, value)
    }

    override fun observeAccountChanging(): PublishSubject<String> {
        return accountSubject
    }

    override fun clearAllData() {
        setUserName("")
        setUserSurname("")
        setUserPatronymic("")
        // The id is cleared last, so observers that receive the empty id already find the name
        // fields cleared.
        setAccountId("")
    }

}
