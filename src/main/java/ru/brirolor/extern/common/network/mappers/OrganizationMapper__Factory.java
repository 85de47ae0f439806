/*
 * Creates OrganizationMapper instances for Toothpick via the no-argument constructor. With every
 * flag false the mapper is unscoped and uncached, so each request returns a new one.
 */
package ru.brirolor.extern.common.network.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationMapper__Factory implements Factory<OrganizationMapper> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public OrganizationMapper createInstance(Scope scope) {
    OrganizationMapper organizationMapper = new OrganizationMapper();
    return organizationMapper;
  }

  /**
   * Returns the given scope. createInstance never calls it, because there is nothing to resolve.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
