/*
 * Converts organization list replies and their errors into OrganizationResult values. map wraps
 * one page of organizations, with its total count and next-page link, in a successful result.
 * mapError turns a 404 into an empty successful page flagged as not found and passes other errors
 * through. The ApiOrganization extension replaces nulls with empty strings and folds the API
 * calendar statuses into fewer app statuses.
 */
package ru.brirolor.extern.common.network.mappers

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.models.organization.CalendarOrganizationStatus
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.domain.models.paging.EntityPage
import ru.brirolor.extern.common.network.models.link.ApiLinkRel
import ru.brirolor.extern.common.network.models.organization.ApiCalendarOrganizationStatus
import ru.brirolor.extern.common.network.models.organization.ApiOrganization
import ru.brirolor.extern.common.network.models.organization.ApiOrganizationsList
import ru.brirolor.network.extensions.isHttpExceptionCode

class OrganizationMapper {

    // region Organization

    fun map(source: ApiOrganizationsList): OrganizationResult =
        EntityPage(
            totalCount = source.totalCount,
            nextUrl = source.links?.firstOrNull { link -> link.rel == ApiLinkRel.Next }?.href,
            entityList = source.organizations.orEmpty().map { it.map() }
        )
            .let { NetworkResult.Success(it) }
            .let { OrganizationResult(it, isOrganizationNotFound = false) }

    fun mapError(source: Throwable): OrganizationResult =
        when {
            // A 404 is not reported as an error: it yields a successful page with totalCount 0, no
            // next link and no entities, and sets isOrganizationNotFound to true.
            source.isHttpExceptionCode(404) -> OrganizationResult(
                networkResult = NetworkResult.Success(
                    EntityPage(
                        totalCount = 0,
                        nextUrl = null,
                        entityList = listOf()
                    )
                ),
                isOrganizationNotFound = true
            )
            else -> OrganizationResult(
                networkResult = NetworkResult.Error(source),
                isOrganizationNotFound = false
            )
        }

    /**
     * Declared inside the class, this extension can only be called with a mapper in scope, as map
     * does for each list item. A missing name, inn or kpp becomes an empty string, and id is
     * passed through unchanged.
     */
    fun ApiOrganization.map(): Organization =
        Organization(
            id = id,
            name = name.orEmpty(),
            inn = inn.orEmpty(),
            kpp = kpp.orEmpty(),
            status = when (status) {
                // A missing status maps to NoStatus rather than to an error.
                null -> CalendarOrganizationStatus.NoStatus
                ApiCalendarOrganizationStatus.Accepted -> CalendarOrganizationStatus.Accepted
                // AcceptedWithSent and, further down, SentAfterDeadline both become Sent.
                ApiCalendarOrganizationStatus.AcceptedWithSent -> CalendarOrganizationStatus.Sent
                ApiCalendarOrganizationStatus.Declined -> CalendarOrganizationStatus.Declined
                ApiCalendarOrganizationStatus.Sent -> CalendarOrganizationStatus.Sent
                ApiCalendarOrganizationStatus.NotSent -> CalendarOrganizationStatus.NotSent
                ApiCalendarOrganizationStatus.NotSentAfterDeadline -> CalendarOrganizationStatus.NotSentAfterDeadline

                ApiCalendarOrganizationStatus.AcceptedCustom -> CalendarOrganizationStatus.AcceptedCustom
                // A rebuke is shown the same way as a warning.
                ApiCalendarOrganizationStatus.AcceptedWithRebuke -> CalendarOrganizationStatus.AcceptedWithWarning
                ApiCalendarOrganizationStatus.AcceptedWithWarning -> CalendarOrganizationStatus.AcceptedWithWarning
                // The after-deadline detail is dropped here, so this case becomes plain Accepted.
                ApiCalendarOrganizationStatus.AcceptedAfterDeadline -> CalendarOrganizationStatus.Accepted
                ApiCalendarOrganizationStatus.SentAfterDeadline -> CalendarOrganizationStatus.Sent
            }

        )

    // endregion
}
