/*
 * Builds a DssInfoViewModel for Toothpick from seven dependencies of the requesting scope, among
 * them a DssInfoContext, a DssCryptoInteractor and a DssCertificateRequestAsyncHandler, and passes
 * them to the constructor in the listed order. Every flag method returns false, so Toothpick
 * neither caches nor releases the result and creates a new ViewModel for each injection.
 */
package ru.brirolor.extern.presentation.dss;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.interactor.DssCryptoInteractor;
import ru.brirolor.extern.store.global.GlobalStore;
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAsyncHandler;
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DssInfoViewModel__Factory implements Factory<DssInfoViewModel> {
  @Override
  public DssInfoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router is both looked up and held as MainAppRouter, unlike the factories that widen it
    // to Router.
    MainAppRouter router = targetScope.getInstance(MainAppRouter.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    // DssInfoContext also comes from the scope, so this ViewModel works with whatever
    // DssInfoContext the requesting scope yields.
    DssInfoContext context = targetScope.getInstance(DssInfoContext.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    DssCryptoInteractor interactor = targetScope.getInstance(DssCryptoInteractor.class);
    GlobalStore store = targetScope.getInstance(GlobalStore.class);
    DssCertificateRequestAsyncHandler requestDssAsyncHandler = targetScope.getInstance(DssCertificateRequestAsyncHandler.class);
    return new DssInfoViewModel(
       router, analytics, context, resourceProvider, interactor, store, requestDssAsyncHandler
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
