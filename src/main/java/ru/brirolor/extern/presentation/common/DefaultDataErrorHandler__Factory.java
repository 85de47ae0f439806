/*
 * Builds a DefaultDataErrorHandler for Toothpick, giving it the Android Resources resolved from
 * the requesting scope. All flags return false, so the handler is unscoped and is created afresh
 * for each injection.
 */
package ru.brirolor.extern.presentation.common;

import android.content.res.Resources;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDataErrorHandler__Factory implements Factory<DefaultDataErrorHandler> {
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

  @Override public DefaultDataErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Resources lookup runs in the injecting scope and must succeed before the handler is
    // constructed.
    Resources resources = targetScope.getInstance(android.content.res.Resources.class);
    return new DefaultDataErrorHandler(resources);
  }
}
