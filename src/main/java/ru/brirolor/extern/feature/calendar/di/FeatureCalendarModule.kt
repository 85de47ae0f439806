/*
 * Registers the calendar feature's dependencies in a Toothpick module: the network API, both async
 * handlers, the repository, the reports mapper and the organizations list state builder.
 * Interfaces are bound to their default classes, and each binding here is a singleton.
 */
package ru.brirolor.extern.feature.calendar.di

import ru.brirolor.extern.feature.calendar.data.CalendarRepository
import ru.brirolor.extern.feature.calendar.data.DefaultCalendarRepository
import ru.brirolor.extern.feature.calendar.data.mapper.CalendarReportsMapper
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAsyncHandler
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.DefaultCalendarAsyncHandler
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.DefaultOrganizationStatusesAsyncHandler
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationStatusesAsyncHandler
import ru.brirolor.extern.feature.calendar.network.CalendarApi
import ru.brirolor.extern.feature.calendar.network.CalendarApiProvider
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationsListStateBuilder

import toothpick.config.Module
import toothpick.ktp.binding.bind

class FeatureCalendarModule : Module() {
    init {
        // The API instance comes from CalendarApiProvider, and providesSingleton keeps the first
        // instance that provider returns for later injections.
        bind<CalendarApi>().toProvider(CalendarApiProvider::class).providesSingleton()
        bind<CalendarAsyncHandler>().toClass<DefaultCalendarAsyncHandler>().singleton()
        bind<OrganizationStatusesAsyncHandler>().toClass<DefaultOrganizationStatusesAsyncHandler>().singleton()
        bind<CalendarRepository>().toClass<DefaultCalendarRepository>().singleton()
        // A binding with no target class binds CalendarReportsMapper to itself, so Toothpick
        // constructs that class directly.
        bind<CalendarReportsMapper>().singleton()

        bind<OrganizationsListStateBuilder>().singleton()
    }
}
