package ru.brirolor.extern.store.dssRequest;

import toothpick.Factory;
import toothpick.Scope;

/**
 * DssCertificateRequestReducer has no dependencies, so createInstance never reads the scope it
 * receives.
 */
public final class DssCertificateRequestReducer__Factory implements Factory<DssCertificateRequestReducer> {

  @Override
  public DssCertificateRequestReducer createInstance(Scope scope) {
    return new DssCertificateRequestReducer();
  }

  /**
   * Returning the given scope leaves the reducer unbound to any particular scope.
   */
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
