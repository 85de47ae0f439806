/*
 * Binding for the empty document list layout with an image, a title and a description; the
 * constructor takes the three views but passes only the root and field count to the superclass.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDocumentsListEmptyBinding extends ViewDataBinding {

    public ViewDocumentsListEmptyBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                  final TextView documentFlowListEmptyDescriptionTV, final ImageView documentFlowListEmptyIV,
                                  final TextView documentFlowListEmptyTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
