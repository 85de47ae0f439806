/*
 * Creates DocumentFlowFiltersMapper for the Toothpick injector, giving it the ResourceProvider
 * from the requesting scope.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowFiltersMapper__Factory implements Factory<DocumentFlowFiltersMapper> {
  @Override
  public DocumentFlowFiltersMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // This is not a singleton. DocumentFlowFiltersViewModel__Factory resolves this type through
    // the scope, so each filters view model built that way gets its own mapper unless the scope
    // binds a shared instance.
    return new DocumentFlowFiltersMapper(resourceProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
