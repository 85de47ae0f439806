/*
 * Builds a DefaultCalendarStore for the Toothpick injector by pulling four collaborators from the
 * scope passed to createInstance: the calendar global reducer, the analytics core store, the
 * navigation store and the state keeper. getTargetScope hands back that same scope, and every has*
 * flag answers false. Toothpick therefore treats the store as unscoped and runs createInstance
 * again on each request rather than caching one instance.
 */
package ru.brirolor.extern.feature.calendar.domain.store;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.feature.calendar.domain.CalendarGlobalReducer;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DefaultCalendarStore__Factory implements Factory<DefaultCalendarStore> {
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

  @Override
  public DefaultCalendarStore createInstance(Scope scope) {
    // Lookups run in constructor-argument order; if any getInstance call throws, the constructor
    // is never reached and no partial store is built.
    Scope targetScope = getTargetScope(scope);
    CalendarGlobalReducer calendarGlobalReducer0 = targetScope.getInstance(CalendarGlobalReducer.class);
    AnalyticsCoreStore analyticsCoreStore1 = targetScope.getInstance(AnalyticsCoreStore.class);
    NavigationStore navigationStore2 = targetScope.getInstance(NavigationStore.class);
    StateKeeper stateKeeper3 = targetScope.getInstance(StateKeeper.class);
    return new DefaultCalendarStore(calendarGlobalReducer0, analyticsCoreStore1, navigationStore2, stateKeeper3);
  }
}
