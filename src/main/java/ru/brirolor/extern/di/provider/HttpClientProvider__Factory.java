/*
 * Builds an HttpClientProvider for Toothpick from two interceptors looked up in the scope it is
 * given. createInstance first asks getTargetScope which scope to read from, and that is always the
 * scope passed in. It then fetches ServiceInterceptor and ErrorHandlerInterceptor and passes them
 * to the constructor in that order.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HttpClientProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class HttpClientProvider__Factory implements Factory<HttpClientProvider> {
  @Override
  public HttpClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.network.ServiceInterceptor serviceInterceptor = targetScope.getInstance(ru.brirolor.extern.network.ServiceInterceptor.class);
    ru.brirolor.extern.network.ErrorHandlerInterceptor errorHandlerInterceptor = targetScope.getInstance(ru.brirolor.extern.network.ErrorHandlerInterceptor.class);
    return new HttpClientProvider(serviceInterceptor, errorHandlerInterceptor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the provider and what it provides are neither bound to a scope
   * nor kept as a singleton or releasable.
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
