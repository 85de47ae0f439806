/*
 * Gives Toothpick a DestinationFilterItemUiBuilder made with its no-argument constructor. The
 * scope is not consulted because the builder has no injected dependencies.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder;

import toothpick.Factory;
import toothpick.Scope;

public final class DestinationFilterItemUiBuilder__Factory implements Factory<DestinationFilterItemUiBuilder> {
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

  /**
   * Every flag is false, so DocumentFlowFiltersUiBuilder__Factory gets a new instance here each
   * time it asks the scope for this type.
   */
  @Override public DestinationFilterItemUiBuilder createInstance(Scope scope) {
    return new DestinationFilterItemUiBuilder();
  }
}
