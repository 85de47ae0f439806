/*
 * Base binding for the empty account list view: exposes the AccountListViewModel slot mVm and an
 * abstract setVm for subclasses, and passes its constructor arguments straight to ViewDataBinding.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.account.AccountListViewModel;

public abstract class ViewAccountListEmptyBinding extends ViewDataBinding {

    public ViewAccountListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable AccountListViewModel vm);

    public AccountListViewModel mVm;
}
