/*
 * Creates a UserNameChangedSharedModel for Toothpick through its no-argument constructor, so it
 * makes no scope lookups. The remaining methods return the given scope and report no scope,
 * singleton or releasable annotation.
 */
package ru.brirolor.extern.presentation.settings;

import toothpick.Factory;
import toothpick.Scope;

public final class UserNameChangedSharedModel__Factory implements Factory<ru.brirolor.extern.presentation.settings.UserNameChangedSharedModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.presentation.settings.UserNameChangedSharedModel createInstance(Scope scope) {
    // The scope is ignored because the constructor takes nothing, yet each call still returns a
    // fresh object.
    return new ru.brirolor.extern.presentation.settings.UserNameChangedSharedModel(
    );
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
