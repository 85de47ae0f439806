/*
 * Toothpick factory that builds an AccountAggregateBuilder by resolving its ResourceProvider from
 * the scope it is given. Every annotation flag is false, so the binding is unscoped and not a
 * singleton. Each call to createInstance constructs a new builder.
 */
package ru.brirolor.extern.coordinator;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountAggregateBuilder__Factory implements Factory<AccountAggregateBuilder> {

  @Override
  public AccountAggregateBuilder createInstance(Scope scope) {
    ResourceProvider resourceProvider = getTargetScope(scope).getInstance(ResourceProvider.class);
    return new AccountAggregateBuilder(resourceProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
