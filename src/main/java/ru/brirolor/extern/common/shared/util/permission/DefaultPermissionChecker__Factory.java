/*
 * Builds DefaultPermissionChecker in the requesting scope, answering no to every annotation check
 * so Toothpick keeps no copy of it.
 */
package ru.brirolor.extern.common.shared.util.permission;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DefaultPermissionChecker from the application of the requesting scope.
 */
public final class DefaultPermissionChecker__Factory implements Factory<DefaultPermissionChecker> {
  /**
   * Returning the given scope means the lookup below resolves there too.
   */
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
  public DefaultPermissionChecker createInstance(Scope scope) {
    // Application must be bound in this scope or an ancestor; otherwise getInstance fails and no
    // checker is built.
    Application application = getTargetScope(scope).getInstance(Application.class);
    return new DefaultPermissionChecker(application);
  }
}
