/*
 * Creates a ChainFlowBuilder whose only dependency, a DocumentAggregateBuilder, is fetched from
 * the scope passed to createInstance. The factory reports no scope, singleton or releasable
 * annotation, so it resolves in the caller's scope and returns a new builder on each call.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.extern.coordinator.DocumentAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link ChainFlowBuilder}
 */
public final class ChainFlowBuilder__Factory implements Factory<ChainFlowBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public ChainFlowBuilder createInstance(Scope scope) {
    final ChainFlowBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DocumentAggregateBuilder arg0;
      arg0 = targetScope.getInstance(DocumentAggregateBuilder.class);
      // DocumentFlowAggregateBuilder__Factory requests a ChainFlowBuilder from its scope, which
      // leads here unless another binding takes precedence.
      component = new ChainFlowBuilder(arg0);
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
