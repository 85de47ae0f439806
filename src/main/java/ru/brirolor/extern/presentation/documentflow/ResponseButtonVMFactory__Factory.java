/*
 * Creates a ResponseButtonVMFactory for the Toothpick injector. It looks up a spannable-text
 * decorator, a resource provider, a router and a store in the requesting scope and passes them to
 * the constructor. DocumentFlowViewModel__Factory requests this type, so it can be built while
 * that view model is being assembled.
 */
package ru.brirolor.extern.presentation.documentflow;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.presentation.common.ResourceSpannableDecorator;
import ru.brirolor.extern.store.Store;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class ResponseButtonVMFactory__Factory implements Factory<ResponseButtonVMFactory> {
  @Override
  public ResponseButtonVMFactory createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceSpannableDecorator resourceSpannableDecorator = targetScope.getInstance(ResourceSpannableDecorator.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    Router router = targetScope.getInstance(Router.class);
    Store store = targetScope.getInstance(Store.class);
    return new ResponseButtonVMFactory(resourceSpannableDecorator, resourceProvider, router, store);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the given scope unchanged means dependencies come from whichever scope asked, which
   * matches hasScopeAnnotation answering false.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
