/*
 * Builds DefaultRemoteConfigRepository for the Toothpick injector by pulling a
 * FirebaseRemoteConfig out of the requesting scope. Every annotation check answers false, so the
 * class is neither pinned to a named scope nor kept as a singleton or releasable. Each
 * createInstance call constructs a new repository.
 */
package ru.brirolor.extern.repository.model;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultRemoteConfigRepository__Factory implements Factory<DefaultRemoteConfigRepository> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The target scope is the caller's own scope. Lookups therefore start there and fall back to
    // its parent scopes.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DefaultRemoteConfigRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no FirebaseRemoteConfig is available from this scope or its parents, getInstance fails
    // and no repository is built.
    FirebaseRemoteConfig param0 = targetScope.getInstance(FirebaseRemoteConfig.class);
    return new DefaultRemoteConfigRepository(param0);
  }
}
