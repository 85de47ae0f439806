/*
 * Assembles a SingleFiltersDependencies bundle for the Toothpick injector from four objects
 * resolved in the requesting scope: a SingleFiltersStore, a SingleFiltersBuilderUi, a
 * ResourceProvider and a NavigationStore. They are passed to the constructor in that order. All
 * annotation flags return false, so the injector applies no singleton, releasable or scope
 * marking.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.decompose;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersStore;
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersBuilderUi;

import toothpick.Factory;
import toothpick.Scope;

public final class SingleFiltersDependencies__Factory implements Factory<SingleFiltersDependencies> {
  @Override
  public SingleFiltersDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SingleFiltersStore singleFiltersStore = targetScope.getInstance(SingleFiltersStore.class);
    SingleFiltersBuilderUi singleFiltersBuilderUi = targetScope.getInstance(SingleFiltersBuilderUi.class);
    // ResourceProvider comes from a shared components package but is looked up in this same scope,
    // so a binding for it must be resolvable from wherever the bundle is requested.
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    return new SingleFiltersDependencies(
        singleFiltersStore,
        singleFiltersBuilderUi,
        resourceProvider,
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
