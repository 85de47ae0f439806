/*
 * Makes a PinReducer from a ScreensProvider resolved in the requesting scope. The flags are all
 * false, so the reducer is unscoped and rebuilt on each request; when ApplicationReducer is
 * created through its factory, the PinReducer it receives comes from here unless the scope binds
 * PinReducer differently.
 */
package ru.brirolor.extern.feature.application.pin;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class PinReducer__Factory implements Factory<PinReducer> {
  @Override
  public PinReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreensProvider screensProvider = targetScope.getInstance(ScreensProvider.class);
    return new PinReducer(screensProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
