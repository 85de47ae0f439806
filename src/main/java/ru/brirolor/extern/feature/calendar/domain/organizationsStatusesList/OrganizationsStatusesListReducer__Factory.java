/*
 * Gives Toothpick a new OrganizationsStatusesListReducer for each request, built from the
 * ScreensProvider of the requesting scope. It is one of the two reducers that
 * CalendarGlobalReducer__Factory resolves.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationsStatusesListReducer__Factory implements Factory<OrganizationsStatusesListReducer> {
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
  public OrganizationsStatusesListReducer createInstance(Scope scope) {
    // If the scope cannot supply a ScreensProvider, the lookup throws and the reducer is never
    // constructed.
    Scope registryScope = getTargetScope(scope);
    ScreensProvider screensProvider = registryScope.getInstance(ScreensProvider.class);
    return new OrganizationsStatusesListReducer(screensProvider);
  }
}
