/*
 * Holds the account list screen's views and bound variables. The RecyclerView and
 * SwipeRefreshLayout come from the inflated layout. The item binding and view model are filled in
 * by concrete subclasses through the abstract setters.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.presentation.account.AccountListItemViewModel;
import ru.brirolor.extern.presentation.account.AccountListViewModel;

public abstract class FragmentAccountListBinding extends ViewDataBinding {

    public final RecyclerView rvOrganizations;
    public final SwipeRefreshLayout srlRefresh;

    public ItemBinding<AccountListItemViewModel> mBinding;
    public AccountListViewModel mVm;

    /**
     * The toolbar argument is accepted here, but only the list and refresh views are kept in
     * fields.
     */
    public FragmentAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvOrganizations, SwipeRefreshLayout srlRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvOrganizations = rvOrganizations;
        this.srlRefresh = srlRefresh;
    }

    public abstract void setBinding(ItemBinding<AccountListItemViewModel> binding);

    public abstract void setVm(AccountListViewModel vm);
}
