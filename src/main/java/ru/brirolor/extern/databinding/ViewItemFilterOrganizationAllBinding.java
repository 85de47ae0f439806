/*
 * Base binding for the all-organizations row of the organization filter. It holds the All entry
 * and the DocumentFlowsFilterOrganizationViewModel parent as binding variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel;

public abstract class ViewItemFilterOrganizationAllBinding extends ViewDataBinding {
  public OrganizationListEntityViewModel.All mItem;

  public DocumentFlowsFilterOrganizationViewModel mParent;

  public ViewItemFilterOrganizationAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed in; the implementation maps its own.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
