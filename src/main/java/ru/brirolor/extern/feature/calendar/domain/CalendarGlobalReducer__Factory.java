/*
 * Builds a CalendarGlobalReducer for Toothpick by looking up its two reducer dependencies in the
 * scope that asks for it and passing them to the constructor. Every annotation flag reports false,
 * so Toothpick treats the result as unscoped and calls createInstance again for each request.
 */
package ru.brirolor.extern.feature.calendar.domain;

import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListReducer;
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListReducer;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarGlobalReducer__Factory implements Factory<CalendarGlobalReducer> {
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
  public CalendarGlobalReducer createInstance(Scope scope) {
    // Both lookups use the requesting scope, because getTargetScope returns it unchanged. If
    // either lookup throws, the exception propagates and no reducer is built.
    Scope registryScope = getTargetScope(scope);
    CalendarAndFormsListReducer parentScreenEventsHandler = registryScope.getInstance(CalendarAndFormsListReducer.class);
    OrganizationsStatusesListReducer organizationsStatusesListReducer = registryScope.getInstance(OrganizationsStatusesListReducer.class);
    return new CalendarGlobalReducer(parentScreenEventsHandler, organizationsStatusesListReducer);
  }
}
