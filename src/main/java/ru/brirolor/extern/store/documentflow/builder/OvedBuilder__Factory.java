/*
 * Produces an OvedBuilder from a DocumentAggregateBuilder and a ResourceProvider, both obtained
 * from the scope passed to createInstance and given to the constructor in that order. The factory
 * caches nothing, and because getTargetScope returns the caller's scope, each call yields a new
 * builder resolved there.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link OvedBuilder}
 */
public final class OvedBuilder__Factory implements Factory<OvedBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public OvedBuilder createInstance(Scope scope) {
    final OvedBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DocumentAggregateBuilder arg0;
      arg0 = targetScope.getInstance(DocumentAggregateBuilder.class);
      final ResourceProvider arg1;
      arg1 = targetScope.getInstance(ResourceProvider.class);
      // If either lookup fails, the exception propagates out of createInstance and no OvedBuilder
      // is created.
      component = new OvedBuilder(arg0, arg1);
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
