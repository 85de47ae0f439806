/*
 * Base binding for one document-type row in the document type filter. It holds a
 * DocumentTypeViewModel item and the DocumentFlowsFilterDocumentTypeViewModel parent as binding
 * variables.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentFlowsFilterDocumentTypeViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentTypeViewModel;

public abstract class ViewItemFilterDocumentTypeBinding extends ViewDataBinding {
  public DocumentTypeViewModel mItem;

  public DocumentFlowsFilterDocumentTypeViewModel mParent;

  public ViewItemFilterDocumentTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and field count are forwarded to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
