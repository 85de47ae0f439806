/*
 * Supplies DemandStatusBuilder objects through Toothpick using the no-argument constructor. Every
 * annotation flag is false, so the scope caches nothing and each injection request gets a new
 * object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand;

import toothpick.Factory;
import toothpick.Scope;

public final class DemandStatusBuilder__Factory implements Factory<DemandStatusBuilder> {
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
  public DemandStatusBuilder createInstance(Scope scope) {
    // The scope argument is not used because the builder takes no collaborators.
    return new DemandStatusBuilder();
  }
}
