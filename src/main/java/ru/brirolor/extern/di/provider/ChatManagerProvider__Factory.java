/*
 * Builds a ChatManagerProvider from the Application, AuthManager, NotificationMonitor and
 * ApplicationStore of the requesting scope, fetched in that order before construction. With every
 * annotation check false, each request without a caching binding yields a new provider.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for ChatManagerProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class ChatManagerProvider__Factory implements Factory<ChatManagerProvider> {
  @Override
  public ChatManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    // AuthManager and ApplicationStore are also requested by other factories, such as
    // CabinetManagerProvider's; they are shared only if their bindings keep one instance.
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    // All four must resolve; the first missing binding aborts construction.
    ru.brirolor.extern.feature.notification.NotificationMonitor notificationMonitor = targetScope.getInstance(ru.brirolor.extern.feature.notification.NotificationMonitor.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    // Argument order matches the constructor's.
    return new ChatManagerProvider(application, authManager, notificationMonitor, applicationStore);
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
