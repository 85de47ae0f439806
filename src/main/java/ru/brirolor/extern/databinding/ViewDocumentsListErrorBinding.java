/*
 * Declares the DocumentFlowListViewModel an error view works with; setParent stores it in mParent,
 * which the concrete binding reads when its button is clicked.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

public abstract class ViewDocumentsListErrorBinding extends ViewDataBinding {
    public ViewDocumentsListErrorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public DocumentFlowListViewModel mParent;

    public abstract void setParent(final DocumentFlowListViewModel Parent);
}
