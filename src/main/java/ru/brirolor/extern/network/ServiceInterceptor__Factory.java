/*
 * Builds a ServiceInterceptor for Toothpick from a UserAgentProvider and a ServiceApiKeyProvider
 * resolved in the requesting scope. All annotation flags are false, so nothing is cached and each
 * injection gets a new interceptor from createInstance.
 */
package ru.brirolor.extern.network;

import ru.brirolor.extern.di.provider.ServiceApiKeyProvider;
import ru.brirolor.network.UserAgentProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ServiceInterceptor__Factory implements Factory<ServiceInterceptor> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public ServiceInterceptor createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so both providers come from whichever scope
    // asked for the interceptor.
    Scope targetScope = getTargetScope(scope);
    UserAgentProvider userAgentProvider = targetScope.getInstance(ru.brirolor.network.UserAgentProvider.class);
    ServiceApiKeyProvider serviceApiKeyProvider = targetScope.getInstance(ru.brirolor.extern.di.provider.ServiceApiKeyProvider.class);
    return new ServiceInterceptor(userAgentProvider, serviceApiKeyProvider);
  }
}
