/*
 * Abstract data-binding contract for the organization-list error view. It holds the parent view
 * model in a public field and leaves setParent for the concrete binding to implement.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;

public abstract class ViewOrganizationsListErrorBinding extends ViewDataBinding {
  public DocumentFlowsFilterOrganizationViewModel mParent;

  public ViewOrganizationsListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setParent(DocumentFlowsFilterOrganizationViewModel Parent);
}
