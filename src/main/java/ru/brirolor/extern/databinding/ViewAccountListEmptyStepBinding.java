/*
 * Declares the key and label one empty-state step row shows; setKey and setLabel store them in
 * mKey and mLabel.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAccountListEmptyStepBinding extends ViewDataBinding {
    public ViewAccountListEmptyStepBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Integer mKey;

    public abstract void setKey(final Integer Key);

    public String mLabel;

    public abstract void setLabel(final String Label);
}
