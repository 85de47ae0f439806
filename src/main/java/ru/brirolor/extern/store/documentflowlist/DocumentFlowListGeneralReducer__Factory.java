/*
 * Supplies DocumentFlowListGeneralReducer to the Toothpick injector by resolving a ScreensProvider
 * from the caller's scope and passing it to the constructor. Every annotation flag is false, so no
 * scope or singleton rule applies. Each createInstance call returns a newly built reducer.
 */
package ru.brirolor.extern.store.documentflowlist;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowListGeneralReducer__Factory implements Factory<DocumentFlowListGeneralReducer> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation exists, so the requesting scope itself serves as the target.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DocumentFlowListGeneralReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The provider is resolved through the target scope's chain; if nothing binds ScreensProvider,
    // getInstance throws.
    ScreensProvider param0 = targetScope.getInstance(ScreensProvider.class);
    return new DocumentFlowListGeneralReducer(param0);
  }
}
