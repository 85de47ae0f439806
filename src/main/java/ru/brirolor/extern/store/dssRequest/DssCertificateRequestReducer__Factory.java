/*
 * Creates a DssCertificateRequestReducer for Toothpick, wiring in a SessionInteractor and nothing
 * else. Its getTargetScope and flag methods match the other factories here: the same scope comes
 * back and every annotation flag is false.
 */
package ru.brirolor.extern.store.dssRequest;

import ru.brirolor.extern.common.shared.interactor.SessionInteractor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DssCertificateRequestReducer}: the session comes from the scope.
 */
public final class DssCertificateRequestReducer__Factory implements Factory<DssCertificateRequestReducer> {

  @Override
  public DssCertificateRequestReducer createInstance(Scope scope) {
    // Resolving the target scope once keeps the lookup in the scope the instance is created for,
    // which here is simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    SessionInteractor sessionInteractor = targetScope.getInstance(SessionInteractor.class);
    return new DssCertificateRequestReducer(sessionInteractor);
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
