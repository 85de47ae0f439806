/*
 * Base binding for one control-unit row in the regulatory-authority filter. It holds a
 * ControlUnitViewModel item and the DocumentFlowsFilterControlUnitViewModel parent as binding
 * variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.DocumentFlowsFilterControlUnitViewModel;

public abstract class ViewItemFilterControlUnitTypeBinding extends ViewDataBinding {
  public ControlUnitViewModel mItem;

  public DocumentFlowsFilterControlUnitViewModel mParent;

  public ViewItemFilterControlUnitTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed in; only the field count reaches ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
