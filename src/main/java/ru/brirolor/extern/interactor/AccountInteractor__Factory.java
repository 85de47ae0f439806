/*
 * Toothpick factory that builds an AccountInteractor from an AccountRepository and a
 * SessionInteractor. Both are resolved from the target scope, which is just the scope passed in.
 * Every annotation query answers false, so the class is treated as unscoped, non-singleton and
 * non-releasable, and its dependencies come from whichever scope made the request.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountInteractor__Factory implements Factory<ru.brirolor.extern.interactor.AccountInteractor> {
  @Override
  public AccountInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.shared.repository.AccountRepository accountRepository = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.AccountRepository.class);
    // SessionInteractor is named without a package because it lives in this factory's own package.
    SessionInteractor sessionInteractor = targetScope.getInstance(SessionInteractor.class);
    ru.brirolor.extern.interactor.AccountInteractor target = new ru.brirolor.extern.interactor.AccountInteractor(accountRepository, sessionInteractor);
    return target;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
