/*
 * Builds a FilterDateItemUiBuilder for Toothpick from a ResourceProvider and a DateTimeProvider
 * resolved in the requesting scope. DocumentFlowFiltersUiBuilder__Factory is one caller of this.
 * Since all flags are false, each resolution produces a new builder rather than a shared one.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FilterDateItemUiBuilder__Factory implements Factory<FilterDateItemUiBuilder> {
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

  @Override public FilterDateItemUiBuilder createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so both providers are looked up where the
    // injection was requested.
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    return new FilterDateItemUiBuilder(resourceProvider, dateTimeProvider);
  }
}
