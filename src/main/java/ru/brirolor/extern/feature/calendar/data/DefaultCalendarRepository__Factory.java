/*
 * Builds a DefaultCalendarRepository by resolving seven collaborators from the requesting scope:
 * the calendar API, the session repository, the reports and document-flow mappers, remote config,
 * a DateTimeProvider and Preferences. Lookups follow the constructor's argument order, and any one
 * that throws aborts the build. Both mappers have their own factories, so building the repository
 * can also pull in an OrganizationMapper. All flags are false, so the repository is never cached
 * and each request constructs a fresh one, along with fresh mappers unless these are bound
 * otherwise.
 */
package ru.brirolor.extern.feature.calendar.data;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository;
import ru.brirolor.extern.feature.calendar.data.mapper.CalendarDocumentFlowMapper;
import ru.brirolor.extern.feature.calendar.data.mapper.CalendarReportsMapper;
import ru.brirolor.extern.feature.calendar.network.CalendarApi;
import ru.brirolor.preferences.Preferences;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultCalendarRepository__Factory implements Factory<DefaultCalendarRepository> {
  @Override
  public DefaultCalendarRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarApi calendarApi = targetScope.getInstance(CalendarApi.class);
    SessionRepository sessionRepository = targetScope.getInstance(SessionRepository.class);
    // The reports mapper is resolved before remote config and the document-flow mapper so that the
    // arguments line up with the constructor's parameter order.
    CalendarReportsMapper calendarReportsMapper = targetScope.getInstance(CalendarReportsMapper.class);
    RemoteConfigRepository remoteConfigRepository = targetScope.getInstance(RemoteConfigRepository.class);
    CalendarDocumentFlowMapper calendarDocumentFlowMapper = targetScope.getInstance(CalendarDocumentFlowMapper.class);
    DateTimeProvider dateProvider = targetScope.getInstance(DateTimeProvider.class);
    Preferences preferences = targetScope.getInstance(Preferences.class);
    return new DefaultCalendarRepository(calendarApi, sessionRepository, calendarReportsMapper, remoteConfigRepository, calendarDocumentFlowMapper, dateProvider, preferences);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
