/*
 * Creates a SedoChainBuilder in the requesting Toothpick scope and wires in a
 * DocumentAggregateBuilder and a DocumentFlowTypeToTextMapper resolved from that same scope.
 * getTargetScope passes the scope straight through and every annotation flag is false, so the
 * result is not stored in the scope and each lookup produces a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo;

import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentAggregateBuilder;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowTypeToTextMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class SedoChainBuilder__Factory implements Factory<SedoChainBuilder> {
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
  public SedoChainBuilder createInstance(Scope scope) {
    // Both dependencies are fetched in the order the SedoChainBuilder constructor expects them,
    // and this list must change whenever that constructor does.
    Scope targetScope = getTargetScope(scope);
    DocumentAggregateBuilder documentAggregateBuilder = targetScope.getInstance(DocumentAggregateBuilder.class);
    DocumentFlowTypeToTextMapper documentFlowTypeToTextMapper = targetScope.getInstance(DocumentFlowTypeToTextMapper.class);
    return new SedoChainBuilder(documentAggregateBuilder, documentFlowTypeToTextMapper);
  }
}
