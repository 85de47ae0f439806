/*
 * Supplies Toothpick with CheckDemandMapper objects. All five flag methods return false, so the
 * factory ties the type to no scope and marks it neither singleton nor releasable.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CheckDemandMapper__Factory implements Factory<CheckDemandMapper> {
  /**
   * Needs nothing from the scope because the constructor takes no arguments, so each call returns
   * a fresh object.
   */
  public CheckDemandMapper createInstance(Scope scope) {
    return new CheckDemandMapper()
       ;
  }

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
