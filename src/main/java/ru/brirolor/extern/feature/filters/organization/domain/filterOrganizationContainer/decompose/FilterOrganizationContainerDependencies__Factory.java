/*
 * Creates a FilterOrganizationContainerDependencies for the Toothpick injector by resolving a
 * FlowNavigationAsyncHandler and a NavigationStore from the requesting scope and passing them to
 * the constructor. All annotation flags return false, so no singleton, releasable or scope marking
 * applies, and lookups begin at the scope given to createInstance.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganizationContainer.decompose;

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterOrganizationContainerDependencies__Factory implements Factory<FilterOrganizationContainerDependencies> {
  @Override
  public FilterOrganizationContainerDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowNavigationAsyncHandler flowNavigationAsyncHandler = targetScope.getInstance(FlowNavigationAsyncHandler.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    // Argument order follows the constructor: the flow handler first, then the navigation store.
    return new FilterOrganizationContainerDependencies(
        flowNavigationAsyncHandler,
        navigationStore
    );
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
