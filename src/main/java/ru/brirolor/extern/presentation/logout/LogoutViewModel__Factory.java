/*
 * Builds a LogoutViewModel for Toothpick by fetching its one dependency, the ApplicationStore,
 * from the scope that asked for it. All five flag methods return false, so this factory asks for
 * no scoping, singleton or releasable caching of the view model.
 */
package ru.brirolor.extern.presentation.logout;

import ru.brirolor.extern.feature.application.ApplicationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class LogoutViewModel__Factory implements Factory<LogoutViewModel> {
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
  public LogoutViewModel createInstance(Scope scope) {
    // If Toothpick cannot supply an ApplicationStore, getInstance fails here and no view model is
    // created.
    ApplicationStore applicationStore = getTargetScope(scope).getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    return new LogoutViewModel(applicationStore);
  }
}
