/*
 * Builds a RemoteConfigRepository for Toothpick by taking the FirebaseRemoteConfig it needs from
 * the scope passed to createInstance. All the annotation flags return false, so the factory caches
 * nothing, and each createInstance call constructs a new repository around whatever
 * FirebaseRemoteConfig that scope supplies.
 */
package ru.brirolor.extern.repository.model;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link RemoteConfigRepository}
 */
public final class RemoteConfigRepository__Factory implements Factory<RemoteConfigRepository> {
  @SuppressWarnings("unchecked")
  @Override
  public RemoteConfigRepository createInstance(Scope scope) {
    final RemoteConfigRepository component;
    {
      final Scope targetScope = getTargetScope(scope);
      final FirebaseRemoteConfig arg0;
      // The lookup runs in the caller's own scope, since getTargetScope returns it unchanged. If
      // the lookup fails, the failure propagates out of createInstance and no repository is built.
      arg0 = targetScope.getInstance(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class);
      component = new RemoteConfigRepository(arg0);
    }
    return component;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
