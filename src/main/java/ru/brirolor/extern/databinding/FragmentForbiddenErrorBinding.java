/*
 * Abstract binding base that holds the btnProceed button and the current ForbiddenErrorViewModel
 * in mVm, whose setter the subclasses supply.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorViewModel;

public abstract class FragmentForbiddenErrorBinding extends ViewDataBinding {
    public final MaterialButton btnProceed;
    public ForbiddenErrorViewModel mVm;

    /**
     * Passes the component, the root and the local field count to ViewDataBinding and keeps the
     * proceed button for callers.
     */
    public FragmentForbiddenErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnProceed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
    }

    public abstract void setVm(ForbiddenErrorViewModel vm);
}
