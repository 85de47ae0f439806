/*
 * Builds a PushRepository from six scope-resolved collaborators: ServiceApi, Preferences,
 * PushManager, RegistryPushTokenMapper, EnvironmentInfoProvider and PushApi. getTargetScope
 * returns the requesting scope, so all six come from the same place. The all-false flag methods
 * leave the repository unscoped and uncached by Toothpick.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.components.environment.EnvironmentInfoProvider;
import ru.brirolor.extern.network.ServiceApi;
import ru.brirolor.extern.network.mapper.RegistryPushTokenMapper;
import ru.brirolor.extern.notification.PushApi;
import ru.brirolor.preferences.Preferences;
import ru.brirolor.push.PushManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PushRepository__Factory implements Factory<PushRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public PushRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in constructor order. The first one Toothpick cannot satisfy aborts the method,
    // so later dependencies such as PushApi are not requested.
    ServiceApi serviceApi = targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class);
    Preferences preferences = targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    PushManager pushManager = targetScope.getInstance(ru.brirolor.push.PushManager.class);
    RegistryPushTokenMapper registryPushTokenMapper = targetScope.getInstance(ru.brirolor.extern.network.mapper.RegistryPushTokenMapper.class);
    EnvironmentInfoProvider environmentInfoProvider = targetScope.getInstance(ru.brirolor.components.environment.EnvironmentInfoProvider.class);
    PushApi pushApi = targetScope.getInstance(ru.brirolor.extern.notification.PushApi.class);
    // All six parameter types differ, so the compiler catches any mismatch between this argument
    // order and the constructor's signature.
    return new PushRepository(serviceApi, preferences, pushManager, registryPushTokenMapper, environmentInfoProvider, pushApi);
  }
}
