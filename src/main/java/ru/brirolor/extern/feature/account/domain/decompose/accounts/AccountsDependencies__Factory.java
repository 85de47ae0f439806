/*
 * Gathers six collaborators from the requesting scope and passes them to a new
 * AccountsDependencies: a Messenger, a DataErrorHandler, an AccountStore, an ApplicationStore, a
 * NavigationStore and an AccountAggregateBuilder. getTargetScope hands back the scope unchanged,
 * so every lookup runs there. All five annotation checks return false, so this factory declares no
 * scope, singleton or releasable handling.
 */
package ru.brirolor.extern.feature.account.domain.decompose.accounts;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class AccountsDependencies__Factory implements Factory<ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The six lookups run in the constructor's argument order. The first one that throws ends
    // creation before any later dependency is requested.
    ru.brirolor.extern.common.messenger.store.Messenger messenger = targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler.class);
    ru.brirolor.extern.feature.account.domain.store.AccountStore accountStore = targetScope.getInstance(ru.brirolor.extern.feature.account.domain.store.AccountStore.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // When AccountAggregateBuilder is built through AccountAggregateBuilder__Factory, that factory
    // in turn needs a ResourceProvider from the scope, so that binding must be reachable too.
    ru.brirolor.extern.feature.account.AccountAggregateBuilder aggregateBuilder = targetScope.getInstance(ru.brirolor.extern.feature.account.AccountAggregateBuilder.class);
    ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies accountsDependencies = new ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies(messenger, dataErrorHandler, accountStore, applicationStore, navigationStore, aggregateBuilder);
    return accountsDependencies;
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
