/*
 * Supplies DocumentFlowTypeToTextMapper objects to Toothpick with a ResourceProvider taken from
 * the requesting scope. Because all annotation queries are false, each request makes a new mapper,
 * and DocumentAggregateBuilder's factory makes such a request whenever it builds.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DocumentFlowTypeToTextMapper__Factory implements Factory<DocumentFlowTypeToTextMapper> {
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
  public DocumentFlowTypeToTextMapper createInstance(Scope scope) {
    // Fails inside getInstance, before the mapper exists, if the scope offers no ResourceProvider.
    ResourceProvider resourceProvider = getTargetScope(scope).getInstance(ResourceProvider.class);
    DocumentFlowTypeToTextMapper documentFlowTypeToTextMapper = new DocumentFlowTypeToTextMapper(resourceProvider);
    return documentFlowTypeToTextMapper;
  }
}
