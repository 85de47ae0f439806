/*
 * Holds the two model references, mParent and mItem, for a DSS crypto reference list item; the
 * constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel;
import ru.brirolor.extern.presentation.dss.DssCryptoViewModel;

public abstract class ItemDssCryptoReferenceBinding extends ViewDataBinding {

    public ItemDssCryptoReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public DssCryptoViewModel mParent;
    public DssCryptoReferenceItemViewModel mItem;
}
