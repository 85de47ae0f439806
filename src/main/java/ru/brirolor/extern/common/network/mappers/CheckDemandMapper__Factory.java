/*
 * Makes CheckDemandMapper instances for Toothpick through the no-argument constructor, with no
 * scope lookups, no scope binding and no caching, so each request gets a new mapper.
 */
package ru.brirolor.extern.common.network.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class CheckDemandMapper__Factory implements Factory<CheckDemandMapper> {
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

  /**
   * The scope is ignored because the mapper has no dependencies.
   */
  public CheckDemandMapper createInstance(Scope scope) {
    CheckDemandMapper checkDemandMapper = new CheckDemandMapper();
    return checkDemandMapper;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
