/*
 * Base binding for the state row of the document flow list. It holds the State item and the
 * DocumentFlowListViewModel parent as binding variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel;
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

public abstract class ViewItemDocumentFlowStateBinding extends ViewDataBinding {
  public DocumentFlowListEntityViewModel.State mItem;

  public DocumentFlowListViewModel mParent;

  /**
   * No views are passed in here; the implementation maps its own.
   */
  public ViewItemDocumentFlowStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
