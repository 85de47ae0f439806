/*
 * Assembles a CalendarScreenDependencies bundle for Toothpick from the calendar store, a date-time
 * provider, the calendar async handler and the navigation store, each looked up in the requesting
 * scope and handed to the constructor. The handler is requested by the type CalendarAsyncHandler,
 * not by DefaultCalendarAsyncHandler, so the object injected is whatever the scope binds to that
 * type.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose;

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAsyncHandler;
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarScreenDependencies__Factory implements Factory<CalendarScreenDependencies> {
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
  public CalendarScreenDependencies createInstance(Scope scope) {
    // Any failing lookup aborts the call before the bundle is constructed, so a partly filled
    // CalendarScreenDependencies is never returned.
    Scope registryScope = getTargetScope(scope);
    CalendarStore calendarStore = registryScope.getInstance(CalendarStore.class);
    DateTimeProvider dateTimeProvider = registryScope.getInstance(DateTimeProvider.class);
    CalendarAsyncHandler calendarAsyncHandler = registryScope.getInstance(CalendarAsyncHandler.class);
    NavigationStore navigationStore = registryScope.getInstance(NavigationStore.class);
    return new CalendarScreenDependencies(calendarStore, dateTimeProvider, calendarAsyncHandler, navigationStore);
  }
}
