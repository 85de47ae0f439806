/*
 * Creates DocumentFlowContainerDependencies for Toothpick by pulling a flow navigation async
 * handler, the NavigationStore and a ScreensProvider out of the requesting scope. They are handed
 * to the constructor in that order. The scope is used as given and all annotation flags are false,
 * so the object is unscoped and rebuilt on each resolution through this factory.
 */
package ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose;

import ru.brirolor.extern.common.navigation.ScreensProvider;
import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowContainerDependencies__Factory implements Factory<DocumentFlowContainerDependencies> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public DocumentFlowContainerDependencies createInstance(Scope scope) {
    // The navigation objects come from whichever scope requests the container, so its navigation
    // follows that scope's bindings.
    Scope scope1 = getTargetScope(scope);
    FlowNavigationAsyncHandler targetFlowNavigationAsyncHandler = (FlowNavigationAsyncHandler) scope1.getInstance(FlowNavigationAsyncHandler.class);
    NavigationStore targetNavigationStore = (NavigationStore) scope1.getInstance(NavigationStore.class);
    ScreensProvider targetScreensProvider = (ScreensProvider) scope1.getInstance(ScreensProvider.class);
    return new DocumentFlowContainerDependencies(targetFlowNavigationAsyncHandler, targetNavigationStore, targetScreensProvider);
  }
}
