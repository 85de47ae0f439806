/*
 * Builds DocumentFlowDemandUiFactory for the Toothpick injector, handing it the DateTimeProvider
 * found in the requesting scope.
 */
package ru.brirolor.extern.presentation.documentflow.factory;

import ru.brirolor.extern.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowDemandUiFactory__Factory implements Factory<DocumentFlowDemandUiFactory> {
  @Override
  public DocumentFlowDemandUiFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // DateTimeProvider must be resolvable from this scope. The same provider type is also injected
    // into DocumentFlowListViewModel.
    DateTimeProvider dateTimeProvider = targetScope.getInstance(DateTimeProvider.class);
    return new DocumentFlowDemandUiFactory(dateTimeProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * There is no singleton flag, so the injector calls createInstance again for each request.
   */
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
