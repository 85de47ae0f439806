/*
 * Builds a DocumentFlowsFilterDocumentTypeViewModel for the Toothpick injector by taking a
 * GlobalStore, a DocumentFlowFiltersMapper and a router from the requesting scope and passing them
 * to the constructor. All flag methods report false, so Toothpick treats the ViewModel as unscoped
 * and calls createInstance again on every request.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.documenttype;

import ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersMapper;
import ru.brirolor.extern.store.global.GlobalStore;
import com.github.terrakok.cicerone.Router;
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowsFilterDocumentTypeViewModel__Factory implements Factory<DocumentFlowsFilterDocumentTypeViewModel> {
  @Override
  public DocumentFlowsFilterDocumentTypeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalStore store = targetScope.getInstance(GlobalStore.class);
    DocumentFlowFiltersMapper mapper = targetScope.getInstance(DocumentFlowFiltersMapper.class);
    // The router is looked up under the MainAppRouter key, not Router, so the scope must bind
    // MainAppRouter. The result is then passed on typed as Router.
    Router router = targetScope.getInstance(MainAppRouter.class);
    return new DocumentFlowsFilterDocumentTypeViewModel(
       store, mapper, router
    );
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
