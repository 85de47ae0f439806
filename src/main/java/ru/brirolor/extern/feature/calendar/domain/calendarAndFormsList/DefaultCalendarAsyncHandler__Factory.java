/*
 * Creates a DefaultCalendarAsyncHandler for Toothpick from six collaborators resolved in the
 * requesting scope: the calendar core store, the calendar repository, option and session access,
 * the organization filter listener and the messenger. The lookups run in constructor parameter
 * order. Because every annotation flag is false, no handler is cached, and each request runs all
 * six lookups again. Whether those collaborators are shared between handlers depends on how the
 * scope binds their own types.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.repository.OptionInteractor;
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener;
import ru.brirolor.extern.feature.calendar.data.CalendarRepository;
import ru.brirolor.extern.feature.calendar.domain.store.CalendarCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultCalendarAsyncHandler__Factory implements Factory<DefaultCalendarAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public DefaultCalendarAsyncHandler createInstance(Scope scope) {
    // Resolution starts from the scope passed in, since getTargetScope hands it back as is.
    Scope registryScope = getTargetScope(scope);
    CalendarCoreStore calendarCoreStore = registryScope.getInstance(CalendarCoreStore.class);
    CalendarRepository calendarRepository = registryScope.getInstance(CalendarRepository.class);
    OptionInteractor optionInteractor = registryScope.getInstance(OptionInteractor.class);
    // Some local names differ from the types they hold. The constructor receives the values by
    // position, so the argument order, not the names, decides which parameter each value fills.
    SessionRepository sessionInteractor = registryScope.getInstance(SessionRepository.class);
    FilterOrganizationScreenListener currentFilterRepository = registryScope.getInstance(FilterOrganizationScreenListener.class);
    Messenger messenger = registryScope.getInstance(Messenger.class);
    return new DefaultCalendarAsyncHandler(calendarCoreStore, calendarRepository, optionInteractor, sessionInteractor, currentFilterRepository, messenger);
  }
}
