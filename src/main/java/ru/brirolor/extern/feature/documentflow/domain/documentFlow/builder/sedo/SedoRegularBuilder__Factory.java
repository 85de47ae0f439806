package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.sedo;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Supplies SedoRegularBuilder objects through Toothpick with the no-argument constructor. All
 * annotation flags are false, so the scope holds no copy and every request builds a new one.
 */
public final class SedoRegularBuilder__Factory implements Factory<SedoRegularBuilder> {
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
  public SedoRegularBuilder createInstance(Scope scope) {
    // The scope is ignored because nothing needs to be resolved for this builder.
    return new SedoRegularBuilder();
  }
}
