/*
 * Supplies Toothpick with a new CalendarAndFormsListReducer on each request, built from the
 * ScreensProvider found in the requesting scope.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarAndFormsListReducer__Factory implements Factory<CalendarAndFormsListReducer> {
  /**
   * Returning the given scope unchanged means the ScreensProvider is resolved wherever the request
   * came from, not in a fixed parent scope.
   */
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
  public CalendarAndFormsListReducer createInstance(Scope scope) {
    Scope registryScope = getTargetScope(scope);
    ScreensProvider screensProvider = registryScope.getInstance(ScreensProvider.class);
    return new CalendarAndFormsListReducer(screensProvider);
  }
}
