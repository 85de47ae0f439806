/*
 * Supplies LetterBuilder objects to Toothpick, wrapping a DocumentAggregateBuilder taken from the
 * requesting scope. All annotation queries answer false, so each request yields a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class LetterBuilder__Factory implements Factory<LetterBuilder> {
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
  public LetterBuilder createInstance(Scope scope) {
    // The lookup uses the incoming scope unchanged; when it is served by
    // DocumentAggregateBuilder's factory, that factory in turn resolves a
    // DocumentFlowTypeToTextMapper.
    DocumentAggregateBuilder documentAggregateBuilder = getTargetScope(scope).getInstance(DocumentAggregateBuilder.class);
    LetterBuilder letterBuilder = new LetterBuilder(documentAggregateBuilder);
    return letterBuilder;
  }
}
