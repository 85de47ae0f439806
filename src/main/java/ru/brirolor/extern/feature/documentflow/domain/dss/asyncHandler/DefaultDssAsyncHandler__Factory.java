/*
 * Creates a DefaultDssAsyncHandler through Toothpick by fetching the core store and the sign and
 * decrypt handlers from one scope and passing them to the constructor in that order. The has flags
 * all report false, so Toothpick treats the binding as unscoped and not singleton.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler;

import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDssAsyncHandler__Factory implements Factory<DefaultDssAsyncHandler> {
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
  public DefaultDssAsyncHandler createInstance(Scope scope) {
    // The target scope is computed once and reused for the three lookups, so all of them resolve
    // against the same scope.
    Scope scope1 = getTargetScope(scope);
    DocumentFlowCoreStore targetStore = (DocumentFlowCoreStore) scope1.getInstance(DocumentFlowCoreStore.class);
    DssSignAsyncHandler targetSignHandler = (DssSignAsyncHandler) scope1.getInstance(DssSignAsyncHandler.class);
    DssDecryptAsyncHandler targetDecryptHandler = (DssDecryptAsyncHandler) scope1.getInstance(DssDecryptAsyncHandler.class);
    return new DefaultDssAsyncHandler(targetStore, targetSignHandler, targetDecryptHandler);
  }
}
