/*
 * Supplies OvedBuilder objects to Toothpick from a DocumentAggregateBuilder and a
 * ResourceProvider, both resolved in the requesting scope. With every annotation query false,
 * Toothpick stores no instance, so two requests for OvedBuilder produce two separate objects.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class OvedBuilder__Factory implements Factory<OvedBuilder> {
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
  public OvedBuilder createInstance(Scope scope) {
    // Fetching the target scope once keeps both lookups on the same scope; it is the incoming
    // scope itself, so bindings visible there decide what is injected.
    Scope scope1 = getTargetScope(scope);
    DocumentAggregateBuilder documentAggregateBuilder = scope1.getInstance(DocumentAggregateBuilder.class);
    ResourceProvider resourceProvider = scope1.getInstance(ResourceProvider.class);
    OvedBuilder ovedBuilder = new OvedBuilder(documentAggregateBuilder, resourceProvider);
    return ovedBuilder;
  }
}
