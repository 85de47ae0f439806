/*
 * Lets Toothpick create a CrashTrackerProvider, which needs nothing from the scope, so the scope
 * argument goes unused. Each createInstance call returns a new instance because no singleton or
 * scope flag is set.
 */
package ru.brirolor.extern.analytics.crashTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashTrackerProvider__Factory implements Factory<CrashTrackerProvider> {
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

  @Override public CrashTrackerProvider createInstance(Scope scope) {
    return new CrashTrackerProvider();
  }
}
