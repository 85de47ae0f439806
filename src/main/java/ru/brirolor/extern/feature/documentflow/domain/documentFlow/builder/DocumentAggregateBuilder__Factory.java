/*
 * Supplies DocumentAggregateBuilder objects to Toothpick, resolving a DocumentFlowTypeToTextMapper
 * from the requesting scope and passing it to the constructor. With every annotation query false,
 * no instance is kept. The ChainFlowBuilder, FssBuilder, LetterBuilder and OvedBuilder factories
 * each request one, so each receives its own unless the scope binds it differently.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentAggregateBuilder__Factory implements Factory<DocumentAggregateBuilder> {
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
  public DocumentAggregateBuilder createInstance(Scope scope) {
    DocumentFlowTypeToTextMapper documentFlowTypeToTextMapper = getTargetScope(scope).getInstance(DocumentFlowTypeToTextMapper.class);
    DocumentAggregateBuilder documentAggregateBuilder = new DocumentAggregateBuilder(documentFlowTypeToTextMapper);
    return documentAggregateBuilder;
  }
}
