/*
 * Assembles a DocumentFlowFiltersUiBuilder from three builders: a FilterItemUiBuilder, a
 * DestinationFilterItemUiBuilder and a FilterDateItemUiBuilder, each resolved in the requesting
 * scope. Unless a module binds those classes, Toothpick creates them through their own unscoped
 * factories. One call here therefore yields four new objects, and the item builders pull their
 * resource and date providers from the same scope.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowFiltersUiBuilder__Factory implements Factory<DocumentFlowFiltersUiBuilder> {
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

  @Override public DocumentFlowFiltersUiBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups run in order and must all succeed before the composite builder is
    // constructed. Each gets an uncached instance of its own.
    FilterItemUiBuilder filterItemUiBuilder = targetScope.getInstance(ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.FilterItemUiBuilder.class);
    DestinationFilterItemUiBuilder destinationFilterItemUiBuilder = targetScope.getInstance(ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.DestinationFilterItemUiBuilder.class);
    FilterDateItemUiBuilder filterDateItemUiBuilder = targetScope.getInstance(ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.FilterDateItemUiBuilder.class);
    return new DocumentFlowFiltersUiBuilder(filterItemUiBuilder, destinationFilterItemUiBuilder, filterDateItemUiBuilder);
  }
}
