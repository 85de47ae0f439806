/*
 * Builds an EventTrackerProvider for Toothpick around a KonturMetrika client taken from the
 * caller's scope. The target scope is the given scope unchanged and no caching flag is set. Each
 * createInstance call therefore does a fresh lookup and returns a new provider, while the
 * KonturMetrika it receives is whatever that scope binds.
 */
package ru.brirolor.extern.analytics.eventTracker;

import ru.brirolor.kmetrika.KonturMetrika;

import toothpick.Factory;
import toothpick.Scope;

public final class EventTrackerProvider__Factory implements Factory<EventTrackerProvider> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public EventTrackerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    KonturMetrika konturMetrika = targetScope.getInstance(KonturMetrika.class);
    return new EventTrackerProvider(konturMetrika);
  }
}
