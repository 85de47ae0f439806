/*
 * Builds an ErrorHandlerInterceptor for Toothpick by resolving an ExternalActionListener, an
 * ApplicationStore and a Gson from the requesting scope, then passing them to its constructor.
 * Every has…Annotation flag returns false. The binding is therefore unscoped, and Toothpick calls
 * createInstance again for each injection rather than caching one interceptor.
 */
package ru.brirolor.extern.network;

import com.google.gson.Gson;

import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener;
import ru.brirolor.extern.feature.application.ApplicationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorHandlerInterceptor__Factory implements Factory<ErrorHandlerInterceptor> {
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

  @Override public ErrorHandlerInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All three lookups finish before the constructor runs. If any lookup throws, the exception
    // propagates and no interceptor is built.
    ExternalActionListener externalActionListener = targetScope.getInstance(ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener.class);
    ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    Gson gson = targetScope.getInstance(com.google.gson.Gson.class);
    return new ErrorHandlerInterceptor(externalActionListener, applicationStore, gson);
  }
}
