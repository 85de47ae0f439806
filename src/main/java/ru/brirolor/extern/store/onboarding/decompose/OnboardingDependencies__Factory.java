/*
 * Assembles OnboardingDependencies for Toothpick by resolving the GlobalStore and the
 * OnboardingAsyncHandler from the requesting scope. The handler is requested by its interface
 * type, so which implementation arrives depends on the scope's binding for that interface. All
 * annotation queries return false, so nothing is cached between requests.
 */
package ru.brirolor.extern.store.onboarding.decompose;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class OnboardingDependencies__Factory implements Factory<ru.brirolor.extern.store.onboarding.decompose.OnboardingDependencies> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used as is, since the class reports no scope annotation.
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.store.onboarding.decompose.OnboardingDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.store.global.GlobalStore store = targetScope.getInstance(ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.store.onboarding.OnboardingAsyncHandler asyncHandler = targetScope.getInstance(ru.brirolor.extern.store.onboarding.OnboardingAsyncHandler.class);
    // Constructor arguments are positional: the global store first, then the async handler.
    return new ru.brirolor.extern.store.onboarding.decompose.OnboardingDependencies(store, asyncHandler);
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
