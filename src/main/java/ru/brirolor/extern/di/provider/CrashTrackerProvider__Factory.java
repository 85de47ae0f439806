/*
 * Toothpick factory that builds a CrashTrackerProvider with its no-argument constructor and never
 * reads the passed scope. Every annotation query answers false, so the class is treated as neither
 * scoped, singleton nor releasable.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashTrackerProvider__Factory implements Factory<ru.brirolor.extern.di.provider.CrashTrackerProvider> {
  @Override
  public CrashTrackerProvider createInstance(Scope scope) {
    ru.brirolor.extern.di.provider.CrashTrackerProvider target = new ru.brirolor.extern.di.provider.CrashTrackerProvider();
    return target;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged because the class declares no scope annotation of its
    // own.
    return scope;
  }
}
