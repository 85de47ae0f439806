/*
 * Creates a FilterOrganizationReducer for the Toothpick injector through its no-argument
 * constructor, so createInstance never reads the scope it is given. Every annotation flag returns
 * false, so no singleton, releasable or scope marking applies.
 */
package ru.brirolor.extern.feature.filters.organization.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterOrganizationReducer__Factory implements Factory<FilterOrganizationReducer> {
  @Override
  public FilterOrganizationReducer createInstance(Scope scope) {
    return new FilterOrganizationReducer(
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
