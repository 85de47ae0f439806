/*
 * Creates a DefaultOrganizationStatusesAsyncHandler for Toothpick from the calendar core store,
 * the calendar repository and the messenger found in the requesting scope.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.feature.calendar.data.CalendarRepository;
import ru.brirolor.extern.feature.calendar.domain.store.CalendarCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultOrganizationStatusesAsyncHandler__Factory implements Factory<DefaultOrganizationStatusesAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope annotation reported, the handler is created in whichever scope requests it
   * rather than being tied to one named scope.
   */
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
  public DefaultOrganizationStatusesAsyncHandler createInstance(Scope scope) {
    Scope registryScope = getTargetScope(scope);
    CalendarCoreStore calendarCoreStore = registryScope.getInstance(CalendarCoreStore.class);
    CalendarRepository calendarRepository = registryScope.getInstance(CalendarRepository.class);
    Messenger messenger = registryScope.getInstance(Messenger.class);
    // The handler asks for the same CalendarCoreStore, CalendarRepository and Messenger types as
    // DefaultCalendarAsyncHandler. Whether both receive the same objects depends on how the scope
    // binds those types.
    return new DefaultOrganizationStatusesAsyncHandler(calendarCoreStore, calendarRepository, messenger);
  }
}
