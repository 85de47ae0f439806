/*
 * Declares a CoroutineAsyncHandler subtype for organization filtering that adds no members.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface FilterOrganizationAsyncHandler: CoroutineAsyncHandler {
}
