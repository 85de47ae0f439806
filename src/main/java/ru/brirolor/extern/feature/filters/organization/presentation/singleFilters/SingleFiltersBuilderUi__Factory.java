/*
 * Produces a SingleFiltersBuilderUi through its no-argument constructor, so building it needs
 * nothing from the injection scope. All annotation flags return false, leaving the object unscoped
 * and unshared.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.singleFilters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersBuilderUi
 */
public final class SingleFiltersBuilderUi__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersBuilderUi> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersBuilderUi createInstance(Scope scope) {
    // The scope parameter is ignored and getTargetScope is never called, since there are no
    // dependencies to look up.
    return new SingleFiltersBuilderUi();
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
// Even though createInstance does not use it, Toothpick still queries this method, and it returns
// the caller's scope unchanged.
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
