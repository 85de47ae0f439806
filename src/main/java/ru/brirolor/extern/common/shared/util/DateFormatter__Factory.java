/*
 * Builds a DateFormatter around a DateTimeProvider taken from the scope that asks for it; the
 * remaining methods report no annotations, so the formatter itself is not cached.
 */
package ru.brirolor.extern.common.shared.util;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DateFormatter with the DateTimeProvider of the requesting scope.
 */
public final class DateFormatter__Factory implements Factory<DateFormatter> {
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
  public DateFormatter createInstance(Scope scope) {
    // DateTimeProvider is resolved from this scope or its ancestors; a missing binding makes the
    // lookup fail before the formatter is built.
    DateTimeProvider dateTimeProvider = getTargetScope(scope).getInstance(DateTimeProvider.class);
    return new DateFormatter(dateTimeProvider);
  }
}
