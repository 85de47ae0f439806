/*
 * Builds the GlobalCoreStoreProvider for Toothpick by reading GlobalStore from the scope passed in
 * and giving it to the constructor. The lookup happens once per provider, so get() afterwards only
 * casts the stored object.
 */
package ru.brirolor.extern.feature.application.di;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class GlobalCoreStoreProvider__Factory implements Factory<ru.brirolor.extern.feature.application.di.GlobalCoreStoreProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.application.di.GlobalCoreStoreProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.store.global.GlobalStore globalStore = targetScope.getInstance(ru.brirolor.extern.store.global.GlobalStore.class);
    return new ru.brirolor.extern.feature.application.di.GlobalCoreStoreProvider(globalStore);
  }

  /**
   * Every flag is false, so the provider and its GlobalCoreStore view are not kept as singletons
   * or bound to a scope.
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
