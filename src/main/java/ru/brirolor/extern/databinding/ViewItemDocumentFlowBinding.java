/*
 * Base binding for one document flow list row. It holds the status frame and the date,
 * description, organization, status and title text views. It also keeps the row's Item and the
 * DocumentFlowListViewModel parent as binding variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel;
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

public abstract class ViewItemDocumentFlowBinding extends ViewDataBinding {
  public final FrameLayout flStatus;

  public final TextView tvDate;

  public final TextView tvDescription;

  public final TextView tvOrganization;

  public final TextView tvStatus;

  public final TextView tvTitle;

  /**
   * Item is a nested type of DocumentFlowListEntityViewModel; the list's State and Banner rows use
   * their own bindings with sibling types.
   */
  public DocumentFlowListEntityViewModel.Item mItem;

  public DocumentFlowListViewModel mParent;

  public ViewItemDocumentFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatus, TextView tvDate, TextView tvDescription, TextView tvOrganization,
      TextView tvStatus, TextView tvTitle, View vDivider) {
    // The views arrive already located; this constructor only stores the ones the row binds to.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatus = flStatus;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvOrganization = tvOrganization;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }
}
