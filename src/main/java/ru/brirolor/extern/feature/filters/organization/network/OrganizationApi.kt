/*
 * Declares the Retrofit endpoints for searching organizations and for loading a page of them, each
 * answering with one ApiOrganizationsList through an RxJava Single.
 */
package ru.brirolor.extern.feature.filters.organization.network

import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.brirolor.extern.common.network.models.organization.ApiOrganizationsList

interface OrganizationApi {

    @POST("v1/organizations/search")
    fun searchOrganizations(
        @Query("accountId") accountId: String,
        @Query("searchOrganizationsRequest.searchQuery") searchQuery: String,
        @Query("filter.take") take: Int
    ): Single<ApiOrganizationsList>

    @POST
    fun getOrganizations(
        @Url pageUrl: String
    ): Single<ApiOrganizationsList>
}
