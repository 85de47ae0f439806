/*
 * Base binding for the document-not-found layout; it adds no views or variables to
 * ViewDataBinding.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDocumentsListNotFoundBinding extends ViewDataBinding {

    public ViewDocumentsListNotFoundBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
