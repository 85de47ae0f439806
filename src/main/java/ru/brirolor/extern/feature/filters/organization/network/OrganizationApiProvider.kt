/*
 * Provides the OrganizationApi implementation, created by the retrofit instance of
 * BaseApiProvider, to which the gson and client are passed.
 */
package ru.brirolor.extern.feature.filters.organization.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.brirolor.extern.common.network.services.BaseApiProvider

internal class OrganizationApiProvider(
    gson: Gson,
    client: OkHttpClient
) : BaseApiProvider<OrganizationApi>(gson, client) {

    override fun get(): OrganizationApi =
        retrofit.create(OrganizationApi::class.java)
}
