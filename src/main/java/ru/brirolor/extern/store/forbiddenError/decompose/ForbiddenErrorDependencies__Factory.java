/*
 * Builds ForbiddenErrorDependencies for Toothpick out of three stores taken from the requesting
 * scope: GlobalStore, ApplicationStore and NavigationStore. createInstance looks them up in
 * constructor order and passes them on by position. The annotation flags are all false, so every
 * request produces a new instance.
 */
package ru.brirolor.extern.store.forbiddenError.decompose;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ForbiddenErrorDependencies__Factory
    implements Factory<ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies> {
  // False keeps this object out of singleton caching; the stores it holds are shared only if their
  // own bindings make them so.
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies createInstance(
      Scope scope) {
    // getTargetScope returns its argument, so all three stores come from the caller's scope chain.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.store.global.GlobalStore globalStore0 =
        (ru.brirolor.extern.store.global.GlobalStore) targetScope.getInstance(
            ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore1 =
        (ru.brirolor.extern.feature.application.ApplicationStore) targetScope.getInstance(
            ru.brirolor.extern.feature.application.ApplicationStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore2 =
        (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // Each argument is the matching lookup result, passed without a null check.
    return new ru.brirolor.extern.store.forbiddenError.decompose.ForbiddenErrorDependencies(
      globalStore0,
      applicationStore1,
      navigationStore2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
