/*
 * Assembles DocumentFlowFiltersDependencies for Toothpick from three objects held by the
 * requesting scope: the GlobalStore, the filter async handler and the filters UI builder.
 * createInstance resolves the target scope first, fetches the three in constructor order and
 * passes them straight to the constructor. With all annotation flags false, the injector never
 * caches the result and each request builds a new one.
 */
package ru.brirolor.extern.store.documentflowlist.filters;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DocumentFlowFiltersDependencies__Factory
    implements Factory<ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies> {
  // False here and in the four flags that follow marks the binding unscoped.
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies createInstance(
      Scope scope) {
    // getTargetScope hands back the same scope, so the lookups use whatever bindings the caller's
    // scope can see.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.store.global.GlobalStore globalStore0 =
        (ru.brirolor.extern.store.global.GlobalStore) targetScope.getInstance(
            ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler documentFlowListFilterAsyncHandler1 =
        (ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler) targetScope.getInstance(
            ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAsyncHandler.class);
    ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.DocumentFlowFiltersUiBuilder documentFlowFiltersUiBuilder2 =
        (ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.DocumentFlowFiltersUiBuilder) targetScope.getInstance(
            ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder.DocumentFlowFiltersUiBuilder.class);
    // Nothing is checked before construction; each value goes in exactly as getInstance returned
    // it.
    return new ru.brirolor.extern.store.documentflowlist.filters.DocumentFlowFiltersDependencies(
      globalStore0,
      documentFlowListFilterAsyncHandler1,
      documentFlowFiltersUiBuilder2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
