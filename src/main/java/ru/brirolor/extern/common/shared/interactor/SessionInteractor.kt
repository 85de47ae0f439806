package ru.brirolor.extern.common.shared.interactor

/**
 * The current session: the account it belongs to, and ending it through logout.
 */
interface SessionInteractor {


    /**
     * Get account identifier
     */
    val accountId: String

    /**
     * Logout action
     */
    fun logout()
}
