/*
 * Supplies PlainBuilder objects to Toothpick, needing only a ResourceProvider from the requesting
 * scope. Every annotation query answers false, so the factory is called for each request and
 * returns a new builder each time.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class PlainBuilder__Factory implements Factory<PlainBuilder> {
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
  public PlainBuilder createInstance(Scope scope) {
    // If the scope cannot provide a ResourceProvider, getInstance fails and no PlainBuilder is
    // built.
    ResourceProvider resourceProvider = getTargetScope(scope).getInstance(ResourceProvider.class);
    PlainBuilder plainBuilder = new PlainBuilder(resourceProvider);
    return plainBuilder;
  }
}
