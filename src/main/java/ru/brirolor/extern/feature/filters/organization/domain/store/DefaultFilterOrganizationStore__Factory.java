/*
 * Creates a DefaultFilterOrganizationStore by resolving a FilterOrganizationReducer, an
 * AnalyticsCoreStore, a NavigationStore and an Essenty StateKeeper from the supplied scope. It
 * then calls the store's constructor with them in that sequence. The flag methods all return
 * false, so Toothpick applies no scope binding, singleton caching or release handling to the
 * result.
 */
package ru.brirolor.extern.feature.filters.organization.domain.store;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.domain.store.DefaultFilterOrganizationStore
 */
public final class DefaultFilterOrganizationStore__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.domain.store.DefaultFilterOrganizationStore> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.domain.store.DefaultFilterOrganizationStore createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationReducer reducer = scope.getInstance(ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationReducer.class);
    ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore analytics = scope.getInstance(ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore.class);
    // The NavigationStore is stored in a local named navigation, but lookup is keyed only by its
    // class, so the name has no effect on resolution.
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigation = scope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    com.arkivanov.essenty.statekeeper.StateKeeper stateKeeper = scope.getInstance(com.arkivanov.essenty.statekeeper.StateKeeper.class);
    // Parameter order here must follow the constructor: reducer, analytics, navigation,
    // stateKeeper.
    return new DefaultFilterOrganizationStore(reducer
    	, analytics
    	, navigation
    	, stateKeeper
    );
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
// Returning the scope unchanged means no narrower or wider scope is chosen, which matches
// hasScopeAnnotation returning false.
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
