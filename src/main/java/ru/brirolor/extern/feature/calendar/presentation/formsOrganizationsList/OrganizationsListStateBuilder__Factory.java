/*
 * Supplies OrganizationsListStateBuilder to Toothpick, handing it the
 * CalendarDocumentFlowPickerBuilderUi resolved from the same scope. Unless the scope binds that
 * picker builder otherwise, Toothpick resolves it through
 * CalendarDocumentFlowPickerBuilderUi__Factory, which in turn pulls a ResourceProvider and a
 * DateTimeProvider. One request here can therefore build a short chain of objects.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList;

import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker.CalendarDocumentFlowPickerBuilderUi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class OrganizationsListStateBuilder__Factory implements Factory<OrganizationsListStateBuilder> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation queries return false, so no instance is cached and every request yields a
   * new builder.
   */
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
  public OrganizationsListStateBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CalendarDocumentFlowPickerBuilderUi calendarDocumentFlowPickerBuilderUi0 = targetScope.getInstance(CalendarDocumentFlowPickerBuilderUi.class);
    return new OrganizationsListStateBuilder(calendarDocumentFlowPickerBuilderUi0);
  }
}
