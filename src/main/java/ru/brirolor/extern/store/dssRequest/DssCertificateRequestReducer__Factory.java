package ru.brirolor.extern.store.dssRequest;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DssCertificateRequestReducer}: the session comes from the scope.
 */
public final class DssCertificateRequestReducer__Factory implements Factory<DssCertificateRequestReducer> {

  @Override
  public DssCertificateRequestReducer createInstance(Scope scope) {
    return new DssCertificateRequestReducer(
        scope.getInstance(ru.brirolor.extern.common.shared.interactor.SessionInteractor.class));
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
