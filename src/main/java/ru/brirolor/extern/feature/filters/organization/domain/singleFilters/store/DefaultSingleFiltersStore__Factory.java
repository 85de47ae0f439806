/*
 * Assembles a DefaultSingleFiltersStore from five dependencies looked up in the injection scope: a
 * SingleFiltersReducer, an AnalyticsCoreStore, a NavigationStore, the SingleFiltersArgs for the
 * screen and an Essenty StateKeeper. It passes them positionally to the store's constructor. With
 * every annotation flag false, Toothpick neither binds the store to a particular scope nor reuses
 * one instance.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.DefaultSingleFiltersStore
 */
public final class DefaultSingleFiltersStore__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.DefaultSingleFiltersStore> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.DefaultSingleFiltersStore createInstance(Scope scope) {
    // The scope is reassigned before any lookup, so each getInstance call below uses whatever
    // scope getTargetScope picks, which here is the incoming one.
    scope = getTargetScope(scope);
    ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersReducer reducer = scope.getInstance(ru.brirolor.extern.feature.filters.organization.domain.singleFilters.SingleFiltersReducer.class);
    ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore analytics = scope.getInstance(ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = scope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // SingleFiltersArgs is resolved like any other dependency, so the scope must already hold a
    // binding or factory that supplies it before this store is requested.
    ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs singleFiltersArgs = scope.getInstance(ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs.class);
    // The StateKeeper is Essenty's type, so the store's saved-state support depends on the scope
    // exposing one under that exact class.
    com.arkivanov.essenty.statekeeper.StateKeeper stateKeeper = scope.getInstance(com.arkivanov.essenty.statekeeper.StateKeeper.class);
    // The constructor receives the five values in the order they were fetched; reordering them
    // here without changing the constructor would mismatch parameters of different types and fail
    // to compile.
    return new DefaultSingleFiltersStore(reducer
    	, analytics
    	, navigationStore
    	, singleFiltersArgs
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
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
