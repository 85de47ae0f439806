/*
 * Builds a DocumentReducer for Toothpick, giving it the ScreensProvider resolved from the
 * requesting scope as its only dependency. Every flag returns false, so a new reducer is made each
 * time one is injected.
 */
package ru.brirolor.extern.feature.documentflow.domain.document;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentReducer__Factory implements Factory<DocumentReducer> {
  @Override
  public DocumentReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ScreensProvider screensProvider = (ScreensProvider) targetScope.getInstance(ScreensProvider.class);
    // The reducer's only input is the screens provider, so a scope that binds ScreensProvider is
    // enough to construct it.
    return new DocumentReducer(screensProvider);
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
