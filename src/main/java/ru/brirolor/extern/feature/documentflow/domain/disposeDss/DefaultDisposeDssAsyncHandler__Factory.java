/*
 * Builds a DefaultDisposeDssAsyncHandler for Toothpick from the document flow core store and a DSS
 * async handler taken from the requesting scope. The DSS handler is requested by its
 * DssAsyncHandler type, so it is whichever implementation the scope binds to that type. No flag is
 * set, so the handler is recreated on each injection.
 */
package ru.brirolor.extern.feature.documentflow.domain.disposeDss;

import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DefaultDisposeDssAsyncHandler__Factory implements Factory<DefaultDisposeDssAsyncHandler> {
  @Override
  public DefaultDisposeDssAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The core store type is imported, while the other dependency is written fully qualified; both
    // resolve the same way through the scope.
    DocumentFlowCoreStore documentFlowCoreStore = (DocumentFlowCoreStore) targetScope.getInstance(DocumentFlowCoreStore.class);
    ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DssAsyncHandler dssHandler = (ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DssAsyncHandler) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler.DssAsyncHandler.class);
    // Core store is passed first, DSS handler second.
    return new DefaultDisposeDssAsyncHandler(documentFlowCoreStore, dssHandler);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
