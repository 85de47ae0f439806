/*
 * Supplies ChainFlowBuilder objects to Toothpick, first resolving the DocumentAggregateBuilder it
 * wraps from the requesting scope. All annotation queries answer false, so nothing is cached and
 * each request builds a new ChainFlowBuilder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ChainFlowBuilder__Factory implements Factory<ChainFlowBuilder> {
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

  @Override
  public ChainFlowBuilder createInstance(Scope scope) {
    // getTargetScope hands back the incoming scope, so the dependency is looked up there; if it
    // cannot be supplied, getInstance fails before the constructor runs.
    DocumentAggregateBuilder documentAggregateBuilder = getTargetScope(scope).getInstance(DocumentAggregateBuilder.class);
    ChainFlowBuilder chainFlowBuilder = new ChainFlowBuilder(documentAggregateBuilder);
    return chainFlowBuilder;
  }
}
