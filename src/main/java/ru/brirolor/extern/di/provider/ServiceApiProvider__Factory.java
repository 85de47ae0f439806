/*
 * Assembles a ServiceApiProvider from a Gson instance and an OkHttpClient, both resolved from the
 * requesting scope. getTargetScope returns that scope unchanged. All annotation checks return
 * false, so the factory marks the provider neither scoped nor singleton.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class ServiceApiProvider__Factory implements Factory<ru.brirolor.extern.di.provider.ServiceApiProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.ServiceApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Gson is resolved before the OkHttpClient, matching the constructor's argument order. If
    // either lookup throws, construction is skipped.
    com.google.gson.Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    okhttp3.OkHttpClient client = targetScope.getInstance(okhttp3.OkHttpClient.class);
    ru.brirolor.extern.di.provider.ServiceApiProvider serviceApiProvider = new ru.brirolor.extern.di.provider.ServiceApiProvider(gson, client);
    return serviceApiProvider;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
