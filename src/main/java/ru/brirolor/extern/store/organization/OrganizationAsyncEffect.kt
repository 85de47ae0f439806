/*
 * Effects requesting organization loads: a first page by account and search query, or a further
 * page by URL.
 */
package ru.brirolor.extern.store.organization

import ru.brirolor.extern.store.CoreEffect

sealed class OrganizationAsyncEffect : CoreEffect {
    data class FirstOrganizationLoad(
        val accountId: String,
        val searchQuery: String
    ) : OrganizationAsyncEffect()

    data class UrlOrganizationsLoad(val nextUrl: String) : OrganizationAsyncEffect()
}
