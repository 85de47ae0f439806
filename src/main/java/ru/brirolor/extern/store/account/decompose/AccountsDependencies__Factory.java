/*
 * Builds an AccountsDependencies for Toothpick by pulling seven collaborators from the injection
 * scope and passing them to its constructor. createInstance asks getTargetScope which scope to
 * resolve from, and that method hands back the caller's scope unchanged, so every lookup happens
 * in the scope that requested the object. All five has...Annotation methods answer false, so
 * Toothpick treats the binding as unscoped and builds a fresh object per request.
 */
package ru.brirolor.extern.store.account.decompose;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountsDependencies__Factory implements Factory<AccountsDependencies> {

  @Override public AccountsDependencies createInstance(Scope scope) {
    // The scope is resolved once and reused, so all seven lookups run in the same scope; each
    // getInstance may itself call other factories, and an unbound type makes the lookup fail
    // before any constructor runs.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.messenger.store.Messenger messenger = (ru.brirolor.extern.common.messenger.store.Messenger) targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler dataErrorHandler = (ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler) targetScope.getInstance(ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler.class);
    ru.brirolor.extern.store.global.GlobalStore globalStore = (ru.brirolor.extern.store.global.GlobalStore) targetScope.getInstance(ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.store.application.ApplicationStore applicationStore = (ru.brirolor.extern.store.application.ApplicationStore) targetScope.getInstance(ru.brirolor.extern.store.application.ApplicationStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    ru.brirolor.extern.coordinator.AccountAggregateBuilder accountAggregateBuilder = (ru.brirolor.extern.coordinator.AccountAggregateBuilder) targetScope.getInstance(ru.brirolor.extern.coordinator.AccountAggregateBuilder.class);
    ru.brirolor.extern.store.account.AccountAsyncHandler accountAsyncHandler = (ru.brirolor.extern.store.account.AccountAsyncHandler) targetScope.getInstance(ru.brirolor.extern.store.account.AccountAsyncHandler.class);
    // The constructor runs only after all seven lookups and casts succeed, so a failed lookup
    // leaves no partly built object behind.
    AccountsDependencies accountsDependencies = new AccountsDependencies(messenger, dataErrorHandler, globalStore, applicationStore, navigationStore, accountAggregateBuilder, accountAsyncHandler);
    return accountsDependencies;
  }

  /**
   * Returning the argument as is means no parent or named scope is chosen for resolution.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
