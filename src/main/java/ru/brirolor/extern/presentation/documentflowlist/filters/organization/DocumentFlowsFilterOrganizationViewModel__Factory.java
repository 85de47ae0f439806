/*
 * Gives Toothpick a new DocumentFlowsFilterOrganizationViewModel each time one is requested, built
 * from a Store, an OrganizationAsyncHandler and a Router taken from the requesting scope. Because
 * getTargetScope returns its argument unchanged, lookups start in that scope rather than in a
 * fixed one.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.organization;

import ru.brirolor.extern.store.Store;
import ru.brirolor.extern.store.organization.OrganizationAsyncHandler;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowsFilterOrganizationViewModel__Factory implements Factory<DocumentFlowsFilterOrganizationViewModel> {
  @Override
  public DocumentFlowsFilterOrganizationViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Store store = targetScope.getInstance(Store.class);
    OrganizationAsyncHandler organizationAsyncHandler = targetScope.getInstance(OrganizationAsyncHandler.class);
    // Unlike the document-type and control-unit filter factories, this one asks for the plain
    // Router key, so it gets whatever Router the scope binds.
    Router router = targetScope.getInstance(Router.class);
    return new DocumentFlowsFilterOrganizationViewModel(
       store, organizationAsyncHandler, router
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
