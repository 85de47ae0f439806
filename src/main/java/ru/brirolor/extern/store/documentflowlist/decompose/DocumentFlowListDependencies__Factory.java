/*
 * Builds a DocumentFlowListDependencies for the Toothpick injector by pulling eight collaborators
 * out of the requesting scope and handing them to its constructor. The annotation flags all report
 * false, so the object is unscoped and rebuilt on every request, while the scope's own bindings
 * for each collaborator decide whether those are shared. Lookups run one after another in
 * constructor order, and the constructor runs only once all eight have resolved.
 */
package ru.brirolor.extern.store.documentflowlist.decompose;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DocumentFlowListDependencies__Factory
    implements Factory<ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies> {
  // Returning false keeps the injector from caching the result as a singleton; the four flags
  // below follow the same pattern.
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
  public ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies createInstance(
      Scope scope) {
    // The target scope is the requesting scope itself, so each lookup below goes through that
    // scope and, where it has no binding, through its parents.
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call is given the class literal and its result is cast to the same type; an
    // exception thrown by any lookup ends the call before the constructor is reached.
    ru.brirolor.extern.store.global.GlobalStore globalStore0 =
        (ru.brirolor.extern.store.global.GlobalStore) targetScope.getInstance(
            ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore1 =
        (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider2 =
        (ru.brirolor.components.environment.ResourceProvider) targetScope.getInstance(
            ru.brirolor.components.environment.ResourceProvider.class);
    ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder documentFlowAggregateBuilder3 =
        (ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder) targetScope.getInstance(
            ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder.class);
    ru.brirolor.extern.common.messenger.store.Messenger messenger4 =
        (ru.brirolor.extern.common.messenger.store.Messenger) targetScope.getInstance(
            ru.brirolor.extern.common.messenger.store.Messenger.class);
    ru.brirolor.extern.common.shared.interactor.DateTimeProvider dateTimeProvider5 =
        (ru.brirolor.extern.common.shared.interactor.DateTimeProvider) targetScope.getInstance(
            ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler documentFlowListAsyncHandler6 =
        (ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler) targetScope.getInstance(
            ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler.class);
    ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi bannersBuilderUi7 =
        (ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi) targetScope.getInstance(
            ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi.class);
    // Arguments are passed by position in the constructor's order, from GlobalStore through
    // BannersBuilderUi.
    return new ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListDependencies(
      globalStore0,
      navigationStore1,
      resourceProvider2,
      documentFlowAggregateBuilder3,
      messenger4,
      dateTimeProvider5,
      documentFlowListAsyncHandler6,
      bannersBuilderUi7);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
