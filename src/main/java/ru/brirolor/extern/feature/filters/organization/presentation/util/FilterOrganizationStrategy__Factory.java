/*
 * Creates a FilterOrganizationStrategy around a single FilterOrganizationStore obtained from the
 * injection scope. No scope, singleton or releasable annotation is reported, so Toothpick does not
 * pin the strategy to a scope.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.util;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationStrategy
 */
public final class FilterOrganizationStrategy__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationStrategy> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationStrategy createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The lookup asks for the FilterOrganizationStore type, not a concrete class, so the scope
    // must bind that type to an implementation or the request cannot be satisfied.
    ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore store = scope.getInstance(ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore.class);
    return new FilterOrganizationStrategy(store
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
// The incoming scope is passed through as is, so the store lookup above happens wherever the
// strategy itself was requested.
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
