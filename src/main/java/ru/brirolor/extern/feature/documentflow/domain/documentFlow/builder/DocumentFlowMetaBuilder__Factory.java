/*
 * Supplies DocumentFlowMetaBuilder objects to Toothpick, resolving a
 * DocumentFlowStatusInfoBuilder, a ResourceProvider and a DateFormatter from the requesting scope
 * and passing them to the constructor in that order. Every annotation query answers false, so no
 * instance is cached and each request repeats the three lookups.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.util.DateFormatter;
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status.DocumentFlowStatusInfoBuilder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentFlowMetaBuilder__Factory implements Factory<DocumentFlowMetaBuilder> {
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
  public DocumentFlowMetaBuilder createInstance(Scope scope) {
    // The scope is fetched once and shared by the three lookups; getTargetScope returns the
    // incoming scope, so all dependencies come from wherever the request was made.
    Scope scope1 = getTargetScope(scope);
    DocumentFlowStatusInfoBuilder documentFlowStatusInfoBuilder = scope1.getInstance(DocumentFlowStatusInfoBuilder.class);
    ResourceProvider resourceProvider = scope1.getInstance(ResourceProvider.class);
    DateFormatter dateFormatter = scope1.getInstance(DateFormatter.class);
    DocumentFlowMetaBuilder documentFlowMetaBuilder = new DocumentFlowMetaBuilder(documentFlowStatusInfoBuilder, resourceProvider, dateFormatter);
    return documentFlowMetaBuilder;
  }
}
