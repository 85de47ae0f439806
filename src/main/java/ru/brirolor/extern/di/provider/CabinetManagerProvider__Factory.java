/*
 * Builds a CabinetManagerProvider from six objects of the requesting scope: auth manager, user
 * agent provider, service API key provider, navigation store, external action listener and
 * application store. Each is fetched eagerly, in that order, before the constructor runs.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CabinetManagerProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class CabinetManagerProvider__Factory implements Factory<CabinetManagerProvider> {
  @Override
  public CabinetManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup goes through this scope and its ancestors; whether callers share the same
    // AuthManager or store depends on how those types are bound.
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    ru.brirolor.network.UserAgentProvider userAgentProvider = targetScope.getInstance(ru.brirolor.network.UserAgentProvider.class);
    ru.brirolor.extern.di.provider.ServiceApiKeyProvider serviceApiKeyProvider = targetScope.getInstance(ru.brirolor.extern.di.provider.ServiceApiKeyProvider.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener externalActionListener = targetScope.getInstance(ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    // The six values are passed in fetch order, which matches the constructor's parameters.
    return new CabinetManagerProvider(authManager, userAgentProvider, serviceApiKeyProvider, navigationStore, externalActionListener, applicationStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False, like every flag below, so the built provider is not cached in any scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
