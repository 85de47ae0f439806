/*
 * Produces DocumentFlowListContainerDependencies for Toothpick by fetching a flow navigation async
 * handler, the NavigationStore and a ScreensProvider from the requesting scope and passing them to
 * the constructor in that order. No annotation flag is set, so the injector creates a new object
 * per request rather than reusing one.
 */
package ru.brirolor.extern.store.documentflowlist.flowContainer.decompose;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DocumentFlowListContainerDependencies__Factory
    implements Factory<ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies> {
  // These five false flags together are what make the binding unscoped.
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
  public ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies createInstance(
      Scope scope) {
    // Resolving through getTargetScope rather than using scope directly keeps the lookups tied to
    // the one method that chooses the scope, which here is the caller's own.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler flowNavigationAsyncHandler0 =
        (ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore1 =
        (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    ru.brirolor.extern.common.navigation.ScreensProvider screensProvider2 =
        (ru.brirolor.extern.common.navigation.ScreensProvider) targetScope.getInstance(
            ru.brirolor.extern.common.navigation.ScreensProvider.class);
    // If any of the three lookups throws, this constructor call is never reached.
    return new ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies(
      flowNavigationAsyncHandler0,
      navigationStore1,
      screensProvider2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
