/*
 * Builds an OrganizationsReducer for Toothpick; the reducer takes no dependencies, so
 * createInstance never reads its scope argument.
 */
package ru.brirolor.extern.store.organization;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationsReducer__Factory implements Factory<OrganizationsReducer> {

  @Override
  public OrganizationsReducer createInstance(Scope scope) {
    // Each call yields a fresh reducer, and no flag asks Toothpick to cache it as a singleton.
    return new OrganizationsReducer();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
