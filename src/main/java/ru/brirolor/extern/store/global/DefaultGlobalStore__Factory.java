/*
 * Creates the DefaultGlobalStore for Toothpick from a GlobalReducer, an AnalyticsCoreStore, the
 * NavigationStore and an initial GlobalState, all fetched from the requesting scope. The
 * GlobalReducer is requested first, before the other three dependencies. This factory's flags are
 * all false, so the store is created anew on each request.
 */
package ru.brirolor.extern.store.global;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.global.DefaultGlobalStore */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultGlobalStore__Factory
    implements Factory<ru.brirolor.extern.store.global.DefaultGlobalStore> {
  // False here and in the flags below means the injector does not keep the store it creates.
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
  public ru.brirolor.extern.store.global.DefaultGlobalStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // When this lookup is served by GlobalReducer__Factory, it in turn fetches eight reducers
    // before returning.
    ru.brirolor.extern.store.global.GlobalReducer reducer0 =
        (ru.brirolor.extern.store.global.GlobalReducer) targetScope.getInstance(
            ru.brirolor.extern.store.global.GlobalReducer.class);
    ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore analyticsCoreStore1 =
        (ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore) targetScope.getInstance(
            ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore2 =
        (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // GlobalState is pulled from the scope like the other dependencies, so the starting state is
    // whatever the scope supplies for that type.
    ru.brirolor.extern.store.global.GlobalState globalState3 =
        (ru.brirolor.extern.store.global.GlobalState) targetScope.getInstance(
            ru.brirolor.extern.store.global.GlobalState.class);
    return new ru.brirolor.extern.store.global.DefaultGlobalStore(
      reducer0,
      analyticsCoreStore1,
      navigationStore2,
      globalState3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
