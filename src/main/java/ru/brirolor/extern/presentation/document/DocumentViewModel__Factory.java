/*
 * Builds DocumentViewModel for Toothpick by fetching a Router, Analytics, a DataErrorHandler, a
 * ResourceProvider, a DocumentFlowStore, a DocumentAsyncHandler and a ScreensProvider from the
 * caller's scope. The DataErrorHandler it asks for is the class in the
 * common.shared.presentation.common package. That is a different type from the presentation.common
 * DataErrorHandler that DataErrorHandler__Factory builds, so that factory is not the one used
 * here.
 */
package ru.brirolor.extern.presentation.document;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.common.navigation.ScreensProvider;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentAsyncHandler;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentViewModel__Factory implements Factory<DocumentViewModel> {
  public DocumentViewModel createInstance(Scope scope) {
    // The seven dependencies go in constructor order, all from the caller's scope. DataErrorHandler
    // is unscoped, so it is built anew for this view model.
    return new DocumentViewModel(getTargetScope(scope).getInstance(Router.class),getTargetScope(scope).getInstance(Analytics.class),getTargetScope(scope).getInstance(DataErrorHandler.class),getTargetScope(scope).getInstance(ResourceProvider.class),getTargetScope(scope).getInstance(DocumentFlowStore.class),getTargetScope(scope).getInstance(DocumentAsyncHandler.class),getTargetScope(scope).getInstance(ScreensProvider.class));
  }

  /**
   * Returning the scope as given keeps the store, handler and provider lookups in the scope that
   * requested the view model.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
