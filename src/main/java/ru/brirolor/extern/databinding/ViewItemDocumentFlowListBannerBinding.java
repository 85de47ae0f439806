/*
 * Base binding for the banner row of the document flow list. It keeps the image button and the
 * DocumentFlowListViewModel parent that the row's click handlers talk to.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

public abstract class ViewItemDocumentFlowListBannerBinding extends ViewDataBinding {
  public final ImageButton imageFilterButton;

  /**
   * No item field is declared, so only the parent carries state for this row.
   */
  public DocumentFlowListViewModel mParent;

  public ViewItemDocumentFlowListBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFilterButton = imageFilterButton;
  }
}
