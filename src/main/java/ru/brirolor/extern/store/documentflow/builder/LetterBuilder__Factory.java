/*
 * Builds a LetterBuilder around a DocumentAggregateBuilder looked up in the scope given to
 * createInstance. Every annotation flag is false and the caller's scope is used as the target, so
 * each call constructs a new LetterBuilder and the factory keeps no state.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.extern.coordinator.DocumentAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link LetterBuilder}
 */
public final class LetterBuilder__Factory implements Factory<LetterBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public LetterBuilder createInstance(Scope scope) {
    final LetterBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DocumentAggregateBuilder arg0;
      arg0 = targetScope.getInstance(DocumentAggregateBuilder.class);
      // This mirrors ChainFlowBuilder__Factory: one lookup of DocumentAggregateBuilder, then the
      // constructor call, with any lookup failure propagating to the caller.
      component = new LetterBuilder(arg0);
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
