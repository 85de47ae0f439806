/*
 * Builds a SingleFiltersContainerDependencies for Toothpick by fetching a
 * FlowNavigationAsyncHandler and then a NavigationStore from the given scope and handing both to
 * its constructor. Every annotation flag reports false, so Toothpick treats the binding as
 * unscoped and not shared.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.SingleFiltersContainerDependencies
 */
public final class SingleFiltersContainerDependencies__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.SingleFiltersContainerDependencies> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.domain.singleFilters.flow.decompose.SingleFiltersContainerDependencies createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both lookups below resolve against the
    // scope the request arrived on.
    scope = getTargetScope(scope);
    ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler flowNavigationHandler = scope.getInstance(ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = scope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // Arguments are passed by position, so their order must match the constructor's parameter
    // list; the local variable names play no part.
    return new SingleFiltersContainerDependencies(flowNavigationHandler
    	, navigationStore
    );
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
