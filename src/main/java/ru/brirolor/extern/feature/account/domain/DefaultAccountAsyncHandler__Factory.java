/*
 * Builds a DefaultAccountAsyncHandler from three collaborators resolved in the requesting scope:
 * an AccountCoreStore, an AccountRepository and a SessionRepository. getTargetScope returns the
 * scope it is given, so all three lookups run there. Every annotation check returns false, so the
 * factory declares no scoping or singleton caching.
 */
package ru.brirolor.extern.feature.account.domain;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class DefaultAccountAsyncHandler__Factory implements Factory<ru.brirolor.extern.feature.account.domain.DefaultAccountAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.account.domain.DefaultAccountAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups proceed in constructor order, the store first and then the two repositories. An
    // exception on any one stops the rest, and no handler is created.
    ru.brirolor.extern.feature.account.domain.store.AccountCoreStore accountCoreStore = targetScope.getInstance(ru.brirolor.extern.feature.account.domain.store.AccountCoreStore.class);
    ru.brirolor.extern.common.shared.repository.AccountRepository accountRepository = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.AccountRepository.class);
    ru.brirolor.extern.common.domain.repositories.SessionRepository sessionRepository = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
    // Whether these three objects are shared with other consumers is decided by their own
    // bindings, not by this factory.
    ru.brirolor.extern.feature.account.domain.DefaultAccountAsyncHandler defaultAccountAsyncHandler = new ru.brirolor.extern.feature.account.domain.DefaultAccountAsyncHandler(accountCoreStore, accountRepository, sessionRepository);
    return defaultAccountAsyncHandler;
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
}
