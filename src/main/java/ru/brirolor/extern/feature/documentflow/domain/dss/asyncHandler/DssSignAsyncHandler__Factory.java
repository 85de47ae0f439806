/*
 * Constructs DssSignAsyncHandler for Toothpick from three objects taken from the requesting scope:
 * the core store, the document flow repository and the sign repository. getTargetScope passes the
 * scope through unchanged, and all annotation checks return false, so the handler is built anew
 * whenever the injector resolves it through this factory.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler;

import ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository;
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentSignRepository;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DssSignAsyncHandler__Factory implements Factory<DssSignAsyncHandler> {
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
  public DssSignAsyncHandler createInstance(Scope scope) {
    // One scope feeds all three getInstance calls, and an exception from any lookup leaves the
    // handler unbuilt because the constructor runs only after all three return.
    Scope scope1 = getTargetScope(scope);
    DocumentFlowCoreStore targetStore = (DocumentFlowCoreStore) scope1.getInstance(DocumentFlowCoreStore.class);
    DocumentFlowRepository targetDocumentFlowRepository = (DocumentFlowRepository) scope1.getInstance(DocumentFlowRepository.class);
    DocumentSignRepository targetSignRepository = (DocumentSignRepository) scope1.getInstance(DocumentSignRepository.class);
    return new DssSignAsyncHandler(targetStore, targetDocumentFlowRepository, targetSignRepository);
  }
}
