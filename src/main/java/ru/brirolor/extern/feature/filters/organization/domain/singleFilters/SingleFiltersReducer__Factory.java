/*
 * Creates a SingleFiltersReducer for the Toothpick injector with its no-argument constructor,
 * leaving the given scope unused. All five flag methods return false, so the injector applies no
 * singleton, releasable or scope marking.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters;

import toothpick.Factory;
import toothpick.Scope;

public final class SingleFiltersReducer__Factory implements Factory<SingleFiltersReducer> {
  @Override
  public SingleFiltersReducer createInstance(Scope scope) {
    return new SingleFiltersReducer(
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
