/*
 * Builds DefaultNavigationStore objects for Toothpick by resolving a NavigationReducer from the
 * requesting scope and handing it to the constructor. No singleton flag is set here, so repeated
 * requests produce separate stores.
 */
package ru.brirolor.extern.common.navigation.domain.store;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultNavigationStore__Factory implements Factory<DefaultNavigationStore> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * False keeps Toothpick from caching the store.
   */
  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public DefaultNavigationStore createInstance(Scope scope) {
    // The reducer lookup uses the caller's scope, because getTargetScope returns it unchanged. If
    // the lookup throws, no store is built.
    Scope targetScope = getTargetScope(scope);
    /* binding ru.brirolor.extern.common.navigation.domain.NavigationReducer */
    ru.brirolor.extern.common.navigation.domain.NavigationReducer navigationReducer_ru_brirolor_extern_common_navigation_domain_NavigationReducer = (ru.brirolor.extern.common.navigation.domain.NavigationReducer)targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.NavigationReducer.class);
    DefaultNavigationStore defaultNavigationStore = new DefaultNavigationStore(navigationReducer_ru_brirolor_extern_common_navigation_domain_NavigationReducer);
    return defaultNavigationStore;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
