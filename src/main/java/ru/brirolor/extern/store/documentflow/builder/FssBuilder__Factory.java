/*
 * Creates an FssBuilder from a DocumentAggregateBuilder and a ResourceProvider taken from the
 * requesting scope. The factory stores no instance, reports no scope or singleton annotation, and
 * builds a new FssBuilder on each call in the scope it was handed.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link FssBuilder}
 */
public final class FssBuilder__Factory implements Factory<FssBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public FssBuilder createInstance(Scope scope) {
    final FssBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DocumentAggregateBuilder arg0;
      arg0 = targetScope.getInstance(DocumentAggregateBuilder.class);
      final ResourceProvider arg1;
      arg1 = targetScope.getInstance(ResourceProvider.class);
      // OvedBuilder__Factory resolves the same two types in the same order. When both builders are
      // created from one scope, they get those dependencies from the same bindings.
      component = new FssBuilder(arg0, arg1);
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
