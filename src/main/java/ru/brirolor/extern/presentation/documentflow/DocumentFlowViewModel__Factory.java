/*
 * Assembles a DocumentFlowViewModel for the Toothpick injector from twelve dependencies, each
 * looked up by class in the scope returned by getTargetScope. The four UI factories and
 * ResponseButtonVMFactory are also resolved through that scope, so their own factories can run
 * during this call when the scope has no other binding for them. The flag methods all answer
 * false, and the target scope is the caller's own scope.
 */
package ru.brirolor.extern.presentation.documentflow;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.presentation.common.DataErrorHandler;
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowChainUiFactory;
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowDemandUiFactory;
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowLettersUiFactory;
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowPlainUiFactory;
import ru.brirolor.extern.store.Store;
import ru.brirolor.extern.store.documentflow.DocumentFlowAsyncHandler;
import ru.brirolor.messenger.Messenger;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowViewModel__Factory implements Factory<DocumentFlowViewModel> {
  @Override
  public DocumentFlowViewModel createInstance(Scope scope) {
    // Resolving the scope once keeps every lookup below against the same scope object, which here
    // is simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    Store store = targetScope.getInstance(Store.class);
    Router router = targetScope.getInstance(Router.class);
    DocumentFlowAsyncHandler documentFlowAsyncHandler = targetScope.getInstance(DocumentFlowAsyncHandler.class);
    DocumentFlowDemandUiFactory documentFlowDemandUiFactory = targetScope.getInstance(DocumentFlowDemandUiFactory.class);
    DocumentFlowLettersUiFactory documentFlowLettersUiFactory = targetScope.getInstance(DocumentFlowLettersUiFactory.class);
    DocumentFlowPlainUiFactory documentFlowPlainUiFactory = targetScope.getInstance(DocumentFlowPlainUiFactory.class);
    DocumentFlowChainUiFactory documentFlowChainUiFactory = targetScope.getInstance(DocumentFlowChainUiFactory.class);
    ResponseButtonVMFactory responseButtonVMFactory = targetScope.getInstance(ResponseButtonVMFactory.class);
    DataErrorHandler dataErrorHandler = targetScope.getInstance(DataErrorHandler.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // The twelve arguments are positional and must follow the constructor's parameter order.
    // Adding a constructor parameter means adding a lookup above and a slot here.
    return new DocumentFlowViewModel(analytics, store, router, documentFlowAsyncHandler, documentFlowDemandUiFactory, documentFlowLettersUiFactory, documentFlowPlainUiFactory, documentFlowChainUiFactory, responseButtonVMFactory, dataErrorHandler, messenger, resourceProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False means Toothpick does not treat DocumentFlowViewModel as a singleton, so each request
   * gets a fresh view model from createInstance.
   */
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
