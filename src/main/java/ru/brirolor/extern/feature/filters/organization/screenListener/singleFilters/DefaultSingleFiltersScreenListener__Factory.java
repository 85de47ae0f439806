/*
 * Creates a DefaultSingleFiltersScreenListener by obtaining a LinkedHashMap from the scope and
 * passing it to the listener's constructor. The annotation flags are all false, so Toothpick does
 * not cache or scope the listener.
 */
package ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.DefaultSingleFiltersScreenListener
 */
public final class DefaultSingleFiltersScreenListener__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.DefaultSingleFiltersScreenListener> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.screenListener.singleFilters.DefaultSingleFiltersScreenListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The request names only the raw LinkedHashMap class, so resolution cannot tell maps apart by
    // type arguments. The listener gets whatever LinkedHashMap binding is reachable from this
    // scope.
    java.util.LinkedHashMap navigationTransitions = scope.getInstance(java.util.LinkedHashMap.class);
    return new DefaultSingleFiltersScreenListener(navigationTransitions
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

  /**
   * No scope annotation is reported, so the caller's scope is returned unchanged and used for the
   * map lookup.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
