/*
 * Marks the organization-statuses effect handler as a coroutine async handler.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface OrganizationStatusesAsyncHandler : CoroutineAsyncHandler
