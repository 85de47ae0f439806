/*
 * Toothpick factory for DefaultCalendarStore. createInstance resolves the target scope once, then
 * takes the reducer, analytics store, navigation store and state keeper from it and passes them to
 * the constructor in that order. All annotation flags are false, so Toothpick does not cache the
 * result and each request builds a new store.
 */
package ru.brirolor.extern.feature.calendar.domain;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultCalendarStore__Factory implements Factory<DefaultCalendarStore> {

  @Override
  public DefaultCalendarStore createInstance(Scope scope) {
    // getTargetScope returns its argument, so all four dependencies come from the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    CalendarGlobalReducer globalReducer = targetScope.getInstance(CalendarGlobalReducer.class);
    AnalyticsCoreStore analyticsCoreStore = targetScope.getInstance(AnalyticsCoreStore.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    StateKeeper stateKeeper = targetScope.getInstance(StateKeeper.class);
    return new DefaultCalendarStore(globalReducer, analyticsCoreStore, navigationStore, stateKeeper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
