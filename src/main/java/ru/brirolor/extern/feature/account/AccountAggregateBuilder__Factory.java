/*
 * Produces an AccountAggregateBuilder from the ResourceProvider found in the requesting scope.
 * getTargetScope hands back its argument, so the lookup runs where the request was made. All five
 * annotation checks return false, meaning no scope, singleton or releasable behavior is declared.
 */
package ru.brirolor.extern.feature.account;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class AccountAggregateBuilder__Factory implements Factory<ru.brirolor.extern.feature.account.AccountAggregateBuilder> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.account.AccountAggregateBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ResourceProvider is requested by its type, so the builder receives whatever binding the
    // scope holds for that type.
    ru.brirolor.components.environment.ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    ru.brirolor.extern.feature.account.AccountAggregateBuilder accountAggregateBuilder = new ru.brirolor.extern.feature.account.AccountAggregateBuilder(resourceProvider);
    return accountAggregateBuilder;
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
