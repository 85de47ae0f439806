/*
 * Reads the account id from preferences on every access, under user_account_id.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.extensions.getString
import ru.brirolor.preferences.Preferences

internal class SessionRepository(
	private val preferences: Preferences
) {

	val accountId: String?
		get() = preferences.getString("user_account_id")
}
