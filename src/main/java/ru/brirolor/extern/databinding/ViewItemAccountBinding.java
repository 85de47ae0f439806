/*
 * Holds the name and requisites TextViews of an account list row, plus slots for its
 * AccountListViewModel parent and AccountListItemViewModel item; the constructor keeps both views
 * in final fields.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.account.AccountListItemViewModel;
import ru.brirolor.extern.presentation.account.AccountListViewModel;

public abstract class ViewItemAccountBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView accountItemName;
    @NonNull
    public final TextView accountItemRequisites;
    public ViewItemAccountBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final TextView accountItemName, final TextView accountItemRequisites
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountItemName = accountItemName;
        this.accountItemRequisites = accountItemRequisites;
    }
    /**
     * mParent and mItem start null and are not assigned anywhere in this class.
     */
    public AccountListViewModel mParent;

    public AccountListItemViewModel mItem;
}
