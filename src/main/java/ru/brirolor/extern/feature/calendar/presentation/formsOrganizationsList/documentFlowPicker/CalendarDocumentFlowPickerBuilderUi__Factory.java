/*
 * Constructs CalendarDocumentFlowPickerBuilderUi for Toothpick from a ResourceProvider and a
 * DateTimeProvider taken from the caller's scope, creating a new object on each request because
 * every has* flag is false.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class CalendarDocumentFlowPickerBuilderUi__Factory implements Factory<CalendarDocumentFlowPickerBuilderUi> {
  /**
   * Returning the given scope means dependencies are resolved where the request was made, so a
   * child scope's bindings for either provider are found before a parent's.
   */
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
  public CalendarDocumentFlowPickerBuilderUi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider0 = targetScope.getInstance(ResourceProvider.class);
    DateTimeProvider dateTimeProvider1 = targetScope.getInstance(DateTimeProvider.class);
    return new CalendarDocumentFlowPickerBuilderUi(resourceProvider0, dateTimeProvider1);
  }
}
