/*
 * Creates a DefaultResourceSpannableDecorator for Toothpick from a NavigationStore and a
 * ResourceProvider resolved in the requesting scope. No scope, singleton or releasable flag is
 * set, so Toothpick builds a new decorator on every injection and never releases or reuses one.
 */
package ru.brirolor.extern.presentation.common;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultResourceSpannableDecorator__Factory implements Factory<DefaultResourceSpannableDecorator> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public DefaultResourceSpannableDecorator createInstance(Scope scope) {
    // Both lookups use the incoming scope, and they finish in this order before the constructor
    // runs. A failure in either means no decorator is returned.
    Scope targetScope = getTargetScope(scope);
    NavigationStore navigationStore = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    return new DefaultResourceSpannableDecorator(navigationStore, resourceProvider);
  }
}
