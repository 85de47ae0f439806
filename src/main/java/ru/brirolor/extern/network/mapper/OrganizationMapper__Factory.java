/*
 * Creates OrganizationMapper for Toothpick with its no-argument constructor. Through five false
 * flags it reports that the class carries no scope, singleton or releasable annotation.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OrganizationMapper__Factory implements Factory<OrganizationMapper> {
  public OrganizationMapper createInstance(Scope scope) {
    return new OrganizationMapper()
       ;
  }

  /**
   * Returns the scope it is given, so the factory targets the caller's own scope.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
