/*
 * Base binding for the state row of the organization filter list. It holds the State item and the
 * DocumentFlowsFilterOrganizationViewModel parent as binding variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel;

public abstract class ViewItemOrganizationsStateBinding extends ViewDataBinding {
  public OrganizationListEntityViewModel.State mItem;

  public DocumentFlowsFilterOrganizationViewModel mParent;

  public ViewItemOrganizationsStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed in; the implementation maps them itself.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
