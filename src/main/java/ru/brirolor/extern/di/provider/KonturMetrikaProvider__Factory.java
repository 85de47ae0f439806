/*
 * Toothpick factory that resolves an AuthManager and the Application from the target scope and
 * passes both to the KonturMetrikaProvider constructor. Every annotation query answers false, so
 * the class is neither scoped, singleton nor releasable, and the target scope is simply the scope
 * passed in.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class KonturMetrikaProvider__Factory implements Factory<ru.brirolor.extern.di.provider.KonturMetrikaProvider> {
  @Override
  public KonturMetrikaProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor-argument order, authManager first and then
    // application. Each is resolved in the same caller scope.
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.extern.di.provider.KonturMetrikaProvider target = new ru.brirolor.extern.di.provider.KonturMetrikaProvider(authManager, application);
    return target;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
