/*
 * Builds a PushApi for Toothpick from the Application resolved in the requesting scope. No flag is
 * set, so Toothpick keeps no reference and calls this for every injection.
 */
package ru.brirolor.extern.notification;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class PushApi__Factory implements Factory<PushApi> {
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

  @Override public PushApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application comes from the injecting scope. If it cannot be resolved, the exception
    // propagates before PushApi is constructed.
    Application application = targetScope.getInstance(android.app.Application.class);
    return new PushApi(application);
  }
}
