/*
 * Creates a PlainBuilder from the ResourceProvider found in the requesting scope. As with the
 * other builder factories here, no annotation flag is set, the target scope is the caller's own,
 * and every createInstance call returns a new instance.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link PlainBuilder}
 */
public final class PlainBuilder__Factory implements Factory<PlainBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public PlainBuilder createInstance(Scope scope) {
    final PlainBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final ResourceProvider arg0;
      arg0 = targetScope.getInstance(ResourceProvider.class);
      // Unlike its sibling builders, PlainBuilder takes no DocumentAggregateBuilder, so
      // ResourceProvider is its only lookup.
      component = new PlainBuilder(arg0);
    }
    return component;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
