/*
 * Abstract binding type for the organization filter fragment, holding the swipe-refresh container
 * and the RecyclerView of organizations. It also carries the bindable view model and item binding
 * that a concrete subclass turns into view state through setVm and setBinding. The constructor
 * receives the toolbar but keeps no field for it.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel;

public abstract class FragmentDocumentFlowsFilterOrganizationBinding extends ViewDataBinding {

    public FragmentDocumentFlowsFilterOrganizationBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Toolbar documentFlowFiltersToolbar,
            SwipeRefreshLayout organizationsSrv,
            RecyclerView rvDocumentFlowDocuments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.organizationsSrv = organizationsSrv;
        this.rvDocumentFlowDocuments = rvDocumentFlowDocuments;
    }

    @NonNull public final SwipeRefreshLayout organizationsSrv;
    @NonNull public final RecyclerView rvDocumentFlowDocuments;

    /**
     * Both start null; the subclass setters assign them and schedule a rebind, so changes should
     * go through setBinding and setVm rather than direct field writes.
     */
    @Bindable public ItemBinding<OrganizationListEntityViewModel> mBinding;
    @Bindable public DocumentFlowsFilterOrganizationViewModel mVm;

    public abstract void setBinding(@Nullable ItemBinding<OrganizationListEntityViewModel> Binding);

    public abstract void setVm(
            @Nullable DocumentFlowsFilterOrganizationViewModel Vm);

}
