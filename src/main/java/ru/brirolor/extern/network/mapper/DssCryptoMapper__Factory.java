/*
 * Lets Toothpick create DssCryptoMapper through its no-argument constructor. The scope passed to
 * createInstance is not read, and the flags mark the type as unscoped and non-singleton.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DssCryptoMapper__Factory implements Factory<DssCryptoMapper> {
  /**
   * Each call returns a new object.
   */
  public DssCryptoMapper createInstance(Scope scope) {
    return new DssCryptoMapper()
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
