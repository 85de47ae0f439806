/*
 * Builds an OrganizationResult from either a fetched organizations page or a thrown error,
 * wrapping an EntityPage in a NetworkResult, where isInternal marks a page made up locally.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.extensions.isHttpExceptionCode
import ru.brirolor.extern.network.model.ApiLinkRel
import ru.brirolor.extern.network.model.ApiOrganizationsList
import ru.brirolor.extern.repository.model.EntityPage
import ru.brirolor.extern.repository.model.Organization
import ru.brirolor.extern.repository.model.OrganizationResult
import ru.brirolor.extern.store.base.NetworkResult

internal class OrganizationMapper {
  fun map(source: ApiOrganizationsList): OrganizationResult {
    // A null name, inn or kpp becomes an empty string, so the domain model stays non-null.
    val organizations = source.organizations.map {
      Organization(
        id = it.id,
        name = it.name ?: "",
        inn = it.inn ?: "",
        kpp = it.kpp ?: ""
      )
    }

    // nextLink is the href of the first Next link, or null when links are absent or hold no Next
    // link.
    val paging = EntityPage(
      data = organizations,
      totalCount = source.totalCount,
      nextLink = source.links?.firstOrNull { it.rel == ApiLinkRel.Next }?.href
    )

    return OrganizationResult(
      result = NetworkResult.Success(paging),
      isInternal = false
    )
  }

  fun mapError(source: Throwable): OrganizationResult {
    // A 404 is not treated as an error: it yields an empty page with totalCount 0 and isInternal
    // true, while any other error is passed on as Error.
    return if (source.isHttpExceptionCode(404)) {
      OrganizationResult(
        result = NetworkResult.Success(
          EntityPage(
            data = emptyList(),
            totalCount = 0,
            nextLink = null
          )
        ),
        isInternal = true
      )
    } else {
      OrganizationResult(
        result = NetworkResult.Error(source),
        isInternal = false
      )
    }
  }
}
