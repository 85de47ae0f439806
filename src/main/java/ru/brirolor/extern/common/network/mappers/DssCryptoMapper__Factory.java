/*
 * Gives Toothpick a way to build DssCryptoMapper with its no-argument constructor. The mapper
 * needs no bindings and is not cached, so each resolution returns a new object.
 */
package ru.brirolor.extern.common.network.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoMapper__Factory implements Factory<DssCryptoMapper> {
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
   * The scope parameter is not read.
   */
  public DssCryptoMapper createInstance(Scope scope) {
    DssCryptoMapper dssCryptoMapper = new DssCryptoMapper();
    return dssCryptoMapper;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
