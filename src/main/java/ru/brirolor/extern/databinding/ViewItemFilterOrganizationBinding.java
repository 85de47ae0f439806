/*
 * Base binding for one organization row in the organization filter list. It keeps the check image
 * and the title and subtitle text views as fields. The row's Item and the
 * DocumentFlowsFilterOrganizationViewModel parent are its binding variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel;

public abstract class ViewItemFilterOrganizationBinding extends ViewDataBinding {
  public final ImageView documentFlowOrganizationItemCheckImage;

  public final TextView documentFlowOrganizationItemSubtitle;

  public final TextView documentFlowOrganizationItemTitle;

  /**
   * Item rows use this binding, while the All and State entries of the same list use their own
   * bindings with sibling types.
   */
  public OrganizationListEntityViewModel.Item mItem;

  public DocumentFlowsFilterOrganizationViewModel mParent;

  public ViewItemFilterOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View documentFlowOrganizationDivider,
      ImageView documentFlowOrganizationItemCheckImage, TextView documentFlowOrganizationItemSubtitle,
      TextView documentFlowOrganizationItemTitle) {
    // The divider view is accepted as a parameter, but only the check image and the two text views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.documentFlowOrganizationItemCheckImage = documentFlowOrganizationItemCheckImage;
    this.documentFlowOrganizationItemSubtitle = documentFlowOrganizationItemSubtitle;
    this.documentFlowOrganizationItemTitle = documentFlowOrganizationItemTitle;
  }
}
