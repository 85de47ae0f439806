/*
 * Supplies FssBuilder objects to Toothpick, combining a DocumentAggregateBuilder and a
 * ResourceProvider from the requesting scope. No annotation query answers true, so nothing is
 * cached, and every request rebuilds the builder and asks the scope again for both dependencies.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class FssBuilder__Factory implements Factory<FssBuilder> {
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
  public FssBuilder createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    DocumentAggregateBuilder documentAggregateBuilder = scope1.getInstance(DocumentAggregateBuilder.class);
    ResourceProvider resourceProvider = scope1.getInstance(ResourceProvider.class);
    // Order matters: the aggregate builder is the first constructor argument and the resource
    // provider the second, matching the lookups above.
    FssBuilder fssBuilder = new FssBuilder(documentAggregateBuilder, resourceProvider);
    return fssBuilder;
  }
}
