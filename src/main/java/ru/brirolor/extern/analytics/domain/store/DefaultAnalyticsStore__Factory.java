/*
 * Creates DefaultAnalyticsStore instances for Toothpick through a no-argument constructor, so
 * nothing is read from the scope. The singleton and scope flags are false, so this factory alone
 * does not make the store shared, and each call yields a new one.
 */
package ru.brirolor.extern.analytics.domain.store;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultAnalyticsStore__Factory implements Factory<DefaultAnalyticsStore> {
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

  @Override public DefaultAnalyticsStore createInstance(Scope scope) {
    return new DefaultAnalyticsStore();
  }
}
