/*
 * Creates a FilterItemUiBuilder for Toothpick from the ResourceProvider found in the requesting
 * scope. All annotation flags are false, so the builder is neither cached nor released by
 * Toothpick, and each injection, including the one from DocumentFlowFiltersUiBuilder__Factory,
 * gets a new builder.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterItemUiBuilder__Factory implements Factory<FilterItemUiBuilder> {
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

  @Override public FilterItemUiBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the ResourceProvider cannot be resolved from the injecting scope, the exception
    // propagates and no builder is returned.
    ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    return new FilterItemUiBuilder(resourceProvider);
  }
}
