/*
 * Supplies Toothpick with a CalendarContainerDependencies built from the flow navigation handler,
 * the navigation store and the screens provider of the requesting scope.
 */
package ru.brirolor.extern.feature.calendar.domain.flowContainer;

import ru.brirolor.extern.common.navigation.ScreensProvider;
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarContainerDependencies__Factory implements Factory<CalendarContainerDependencies> {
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
    // All five annotation queries answer false, so Toothpick neither caches nor releases the
    // result through a scope, and a new container bundle is built on every request.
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
  public CalendarContainerDependencies createInstance(Scope scope) {
    // Resolution starts from the scope passed in, as getTargetScope returns it unchanged; the
    // three lookups then follow the constructor's parameter order.
    Scope registryScope = getTargetScope(scope);
    FlowNavigationAsyncHandler flowNavigationAsyncHandler = registryScope.getInstance(FlowNavigationAsyncHandler.class);
    NavigationStore navigationStore = registryScope.getInstance(NavigationStore.class);
    ScreensProvider screensProvider = registryScope.getInstance(ScreensProvider.class);
    return new CalendarContainerDependencies(flowNavigationAsyncHandler, navigationStore, screensProvider);
  }
}
