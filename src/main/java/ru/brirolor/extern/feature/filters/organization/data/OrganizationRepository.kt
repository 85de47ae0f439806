/*
 * Loads organizations through OrganizationApi on the io scheduler and maps each response to an
 * OrganizationResult through the shared organizationMapper. Errors are handed to
 * organizationMapper.mapError, which builds a result from them. getOrganizations starts a search;
 * getMoreOrganizations follows the URL that an earlier page supplied. The mapping helpers read
 * organizationMapper back from this repository, so that field has to stay visible to them.
 */
package ru.brirolor.extern.feature.filters.organization.data

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.network.mappers.OrganizationMapper
import ru.brirolor.extern.feature.filters.organization.network.OrganizationApi

class OrganizationRepository(
    val organizationApi: OrganizationApi,
    val organizationMapper: OrganizationMapper,
) {

    /**
     * The first page of the account's organizations matching the query; a 404 gives an empty page.
     */
    fun getOrganizations(accountId: String?, searchQuery: String): Single<OrganizationResult> =
        organizationApi.searchOrganizations(accountId.orEmpty(), searchQuery, ORGANIZATIONS_PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .map(OrganizationsMappingFunction(GetOrganizationsMapping(this)))
            .onErrorReturn(OrganizationErrorMappingFunction(this))

    /**
     * A further page, by the link the previous page gave.
     */
    fun getMoreOrganizations(url: String): Single<OrganizationResult> =
        organizationApi.getOrganizations(url)
            .subscribeOn(Schedulers.io())
            .map { GetMoreOrganizationsMapping(this)(it) }
            .onErrorReturn(OrganizationErrorMappingFunction(this))

    private companion object {
        // Sent only with the first search request. Later pages are fetched by URL as given, so
        // their size depends on that link.
        const val ORGANIZATIONS_PAGE_SIZE = 50
    }
}
