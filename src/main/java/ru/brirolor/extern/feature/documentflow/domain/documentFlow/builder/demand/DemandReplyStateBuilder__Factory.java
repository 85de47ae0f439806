/*
 * Builds a DemandReplyStateBuilder in the requesting scope and hands it the DateTimeProvider bound
 * there. The scope passes through getTargetScope unchanged and all annotation flags are false, so
 * the scope keeps nothing and each request gets a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DemandReplyStateBuilder__Factory implements Factory<DemandReplyStateBuilder> {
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
  public DemandReplyStateBuilder createInstance(Scope scope) {
    // The time source is taken from the caller's scope, so whatever DateTimeProvider that scope
    // binds is the one this builder uses.
    DateTimeProvider dateTimeProvider = getTargetScope(scope).getInstance(DateTimeProvider.class);
    return new DemandReplyStateBuilder(dateTimeProvider);
  }
}
