/*
 * Reads the session and user ids from the context provider and maps empty strings to null, so
 * callers need only a null check.
 */
package ru.brirolor.kmetrika.provider

import ru.brirolor.kmetrika.MetrikaContextProvider

class PortalSessionProvider(
    private val contextProvider: MetrikaContextProvider
) {

    fun getSessionIdOrNull(): String? = contextProvider.sessionId?.takeIf { it.isNotEmpty() }

    fun getUserIdOrNull(): String? = contextProvider.userId?.takeIf { it.isNotEmpty() }
}
