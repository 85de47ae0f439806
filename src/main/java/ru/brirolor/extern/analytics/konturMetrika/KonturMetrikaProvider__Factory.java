/*
 * Creates a KonturMetrikaProvider for Toothpick from the AuthManager and the Android Application
 * found in the caller's scope, so that scope, or a parent it resolves through, must supply both.
 * No singleton or scope flag is set, so each call constructs a new provider.
 */
package ru.brirolor.extern.analytics.konturMetrika;

import android.app.Application;

import ru.brirolor.auth.AuthManager;

import toothpick.Factory;
import toothpick.Scope;

public final class KonturMetrikaProvider__Factory implements Factory<KonturMetrikaProvider> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * The lookups follow the constructor's parameter order, with the auth manager first and then the
   * application.
   */
  @Override public KonturMetrikaProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    Application application = targetScope.getInstance(Application.class);
    return new KonturMetrikaProvider(authManager, application);
  }
}
