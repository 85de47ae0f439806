/*
 * Builds the ApplicationCoreStoreProvider for Toothpick by fetching ApplicationStore from the
 * given scope and passing it to the constructor. The store is looked up once, when the provider is
 * created, so a later get() only casts the object it already holds.
 */
package ru.brirolor.extern.feature.application.di;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class ApplicationCoreStoreProvider__Factory implements Factory<ru.brirolor.extern.feature.application.di.ApplicationCoreStoreProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.application.di.ApplicationCoreStoreProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    return new ru.brirolor.extern.feature.application.di.ApplicationCoreStoreProvider(applicationStore);
  }

  /**
   * No flags are set, so neither the provider nor the store view it yields is tied to a scope or
   * held as a singleton.
   */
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
