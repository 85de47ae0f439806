/*
 * Groups what the component uses: the calendar store it reads and sends actions to, the async
 * handler whose effects it collects, the builder that turns list state into UI state, and the
 * navigation store for back handling.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationStatusesAsyncHandler
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationsListStateBuilder

class OrganizationsStatusesListDependencies constructor(
  val store: CalendarStore,
  val organizationStatusesAsyncHandler: OrganizationStatusesAsyncHandler,
  val organizationsListStateBuilder: OrganizationsListStateBuilder,
  val navigationStore: NavigationStore,
)
