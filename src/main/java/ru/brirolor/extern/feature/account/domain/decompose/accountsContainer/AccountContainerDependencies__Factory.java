/*
 * Builds an AccountContainerDependencies for Toothpick by fetching a FlowNavigationAsyncHandler
 * and a NavigationStore from the scope it is asked in and passing both to the constructor. Every
 * annotation flag method answers false, so Toothpick treats the object as unscoped and never
 * caches it: each request makes a fresh instance.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accountsContainer;

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountContainerDependencies__Factory implements Factory<AccountContainerDependencies> {
  @Override
  public AccountContainerDependencies createInstance(Scope scope) {
    // The target scope is the caller's own scope, so both lookups resolve there or in its ancestor
    // scopes.
    Scope targetScope = getTargetScope(scope);
    FlowNavigationAsyncHandler gDocFlowAsyncNavigationHandler = targetScope.getInstance(FlowNavigationAsyncHandler.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    return new AccountContainerDependencies(gDocFlowAsyncNavigationHandler, navigationStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
