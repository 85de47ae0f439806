/*
 * Supplies a CalendarDocumentFlowMapper, which has no dependencies, so createInstance ignores the
 * scope and calls the no-argument constructor. Every flag is false, so each request, including the
 * one made while building DefaultCalendarRepository, gets its own mapper.
 */
package ru.brirolor.extern.feature.calendar.data.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarDocumentFlowMapper__Factory implements Factory<CalendarDocumentFlowMapper> {
  @Override
  public CalendarDocumentFlowMapper createInstance(Scope scope) {
    return new CalendarDocumentFlowMapper();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
