/*
 * Toothpick factory that builds an EventTrackerProvider from a KonturMetrika instance resolved in
 * the target scope. Every annotation query answers false, marking the class unscoped,
 * non-singleton and non-releasable. getTargetScope hands back the caller's scope, so the
 * dependency is looked up wherever the request came from.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class EventTrackerProvider__Factory implements Factory<ru.brirolor.extern.di.provider.EventTrackerProvider> {
  @Override
  public EventTrackerProvider createInstance(Scope scope) {
    // This is the passed scope itself, because getTargetScope below returns its argument.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.kmetrika.KonturMetrika konturMetrika = targetScope.getInstance(ru.brirolor.kmetrika.KonturMetrika.class);
    ru.brirolor.extern.di.provider.EventTrackerProvider target = new ru.brirolor.extern.di.provider.EventTrackerProvider(konturMetrika);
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
    return scope;
  }
}
