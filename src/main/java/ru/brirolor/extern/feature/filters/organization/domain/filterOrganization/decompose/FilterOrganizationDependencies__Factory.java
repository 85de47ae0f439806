/*
 * Assembles a FilterOrganizationDependencies bundle for the Toothpick injector. createInstance
 * resolves five objects from the requesting scope: the FilterOrganizationStore,
 * FilterOrganizationArgs, FilterOrganizationsListBuilderUi, FilterOrganizationStrategy and
 * NavigationStore. It passes them to the constructor in that order. Since every annotation flag
 * returns false, the bundle carries no singleton, releasable or scope marking.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose;

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs;
import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore;
import ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationStrategy;
import ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationsListBuilderUi;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterOrganizationDependencies__Factory implements Factory<FilterOrganizationDependencies> {
  @Override
  public FilterOrganizationDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilterOrganizationStore filterOrganizationStore = targetScope.getInstance(FilterOrganizationStore.class);
    // FilterOrganizationArgs is resolved like any other binding, so the scope must already hold
    // the screen's arguments before the bundle is built.
    FilterOrganizationArgs filterOrganizationArgs = targetScope.getInstance(FilterOrganizationArgs.class);
    FilterOrganizationsListBuilderUi filterOrganizationsListBuilderUi = targetScope.getInstance(FilterOrganizationsListBuilderUi.class);
    FilterOrganizationStrategy filterOrganizationStrategy = targetScope.getInstance(FilterOrganizationStrategy.class);
    // NavigationStore is requested from the same scope as the feature objects, and lookup begins
    // there because getTargetScope returns its input unchanged.
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    return new FilterOrganizationDependencies(
        filterOrganizationStore,
        filterOrganizationArgs,
        filterOrganizationsListBuilderUi,
        filterOrganizationStrategy,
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
