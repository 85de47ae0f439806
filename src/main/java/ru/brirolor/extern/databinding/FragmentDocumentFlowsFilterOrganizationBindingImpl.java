/*
 * Binds the organization filter fragment to DocumentFlowsFilterOrganizationViewModel: three
 * ObservableBoolean flags drive the refresh spinner and the visibility of an included error layout
 * and an included not-found layout, while the organizations list feeds the RecyclerView. Setters
 * and observable callbacks only set bits in mDirtyFlags; executeBindings clears them, re-reads and
 * re-registers just the view model members whose bits are set, updates the views, then runs the
 * two included bindings. Bits: 0x1 loading, 0x2 error flag, 0x4 not-found flag, 0x8 organizations,
 * 0x10 vm, 0x20 item binding, 0x40 full invalidation. Pull-to-refresh goes through mCallback38 to
 * the view model's store.
 */
package ru.brirolor.extern.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.yandex.metrica.R$string;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.R;
import ru.brirolor.extern.extensions.DateKt;
import ru.brirolor.extern.generated.callback.OnRefreshListener;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationsObservableList;
import ru.brirolor.extern.store.organization.OrganizationGeneralAction;

public class FragmentDocumentFlowsFilterOrganizationBindingImpl extends FragmentDocumentFlowsFilterOrganizationBinding
        implements OnRefreshListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        // The two included layouts live inside the FrameLayout at slot 3; mapBindings places their
        // bindings at slots 5 and 6 of the 8-slot array.
        sIncludes.setIncludes(
                3,
                new String[] {"view_organizations_list_error", "view_organizations_list_not_found"},
                new int[] {5, 6},
                new int[] {
                    R.layout.view_organizations_list_error, R.layout.view_organizations_list_not_found
                });
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding tag, so it is found by id and put at slot 7.
        sViewsWithIds.put(R.id.documentFlowFiltersToolbar, 7);
    }

    public final CoordinatorLayout mboundView0;
    public final AppBarLayout mboundView1;
    public final FrameLayout mboundView3;
    public final ViewOrganizationsListErrorBinding mboundView31;
    public final ViewOrganizationsListNotFoundBinding mboundView32;
    /**
     * Created once in the constructor and attached only on a full invalidation pass; its source id
     * 1 is handed back to _internalCallbackOnRefresh.
     */
    public final SwipeRefreshLayout.OnRefreshListener mCallback38;

    public long mDirtyFlags = -1L;

    public FragmentDocumentFlowsFilterOrganizationBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        8,
                        sIncludes,
                        sViewsWithIds));
    }

    private FragmentDocumentFlowsFilterOrganizationBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // Four local fields: the three ObservableBoolean flags and the organizations list,
        // registered under ids 0 to 3 in executeBindings; slot 2 is the SwipeRefreshLayout and
        // slot 4 the RecyclerView.
        super(
                bindingComponent,
                root,
                4,
                (Toolbar) bindings[7],
                (SwipeRefreshLayout) bindings[2],
                (RecyclerView) bindings[4]);

        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (AppBarLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (FrameLayout) bindings[3];
        mboundView3.setTag(null);

        mboundView31 = (ViewOrganizationsListErrorBinding) bindings[5];
        // Registers each included binding as contained in this one, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(mboundView31);

        mboundView32 = (ViewOrganizationsListNotFoundBinding) bindings[6];
        setContainedBinding(mboundView32);

        organizationsSrv.setTag(null);
        rvDocumentFlowDocuments.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Must exist before the first pass, since the 0x40 branch attaches this listener to
        // organizationsSrv.
        mCallback38 = new OnRefreshListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 loading, 1 error flag, 2 not-found flag,
        // 3 list; each handler maps its id to one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsFirstRequestLoading(
                        (ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmErrorWithEmptyOrganizationsMessageVisible(
                        (ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmIsNotFoundOrganizationsVisible(
                        (ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmOrganizations(
                        (OrganizationsObservableList)
                                object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeVmErrorWithEmptyOrganizationsMessageVisible(
            ObservableBoolean vmErrorWithEmptyOrganizationsMessageVisible,
            int fieldId) {
        // Only fieldId 0 sets 0x2, which the 0x52 checks turn into a re-read of the flag and a
        // visibility update of the error layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsFirstRequestLoading(
            ObservableBoolean vmIsFirstRequestLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsNotFoundOrganizationsVisible(
            ObservableBoolean vmIsNotFoundOrganizationsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmOrganizations(
            OrganizationsObservableList
                    vmOrganizations,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 1 are this layout's vm and binding; any other id returns false.
        if (6 == variableId) {
            setVm(
                    (DocumentFlowsFilterOrganizationViewModel)
                            variable);
        } else if (1 == variableId) {
            setBinding(
                    (ItemBinding<OrganizationListEntityViewModel>)
                            variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(
            @Nullable
                    DocumentFlowsFilterOrganizationViewModel
                    Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x10 is in every read mask (0x52, 0x51, 0x54, 0x78), so a new view model re-reads
            // and re-registers all four members.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBinding(
            @Nullable
                    ItemBinding<OrganizationListEntityViewModel>
                    Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            // 0x20 only matches the 0x78 mask, so a new item binding resets the adapter but leaves
            // the spinner and visibility flags alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean vmErrorWithEmptyOrganizationsMessageVisible = null;
        boolean vmErrorWithEmptyOrganizationsMessageVisibleGet = false;
        ObservableBoolean vmIsFirstRequestLoading = null;
        boolean vmIsFirstRequestLoadingGet = false;
        ObservableBoolean vmIsNotFoundOrganizationsVisible = null;
        boolean vmIsNotFoundOrganizationsVisibleGet = false;
        DocumentFlowsFilterOrganizationViewModel vm =
                mVm;
        OrganizationsObservableList vmOrganizations = null;
        ItemBinding<OrganizationListEntityViewModel>
                binding = mBinding;

        // 0x7f is the union of all seven bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x52 is 0x40, 0x10 or 0x2. Example: only the error flag flips, flags are 0x2, so
            // just this block runs; the other flags keep their false defaults, but the same masks
            // below skip their view updates.
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.isErrorWithEmptyOrganizationsMessageVisible
                    vmErrorWithEmptyOrganizationsMessageVisible =
                            vm.isErrorWithEmptyOrganizationsMessageVisible;
                }
                // Runs even with a null view model, passing null so the listener on an old view
                // model's flag is removed.
                updateRegistration(1, vmErrorWithEmptyOrganizationsMessageVisible);

                if (vmErrorWithEmptyOrganizationsMessageVisible != null) {
                    // read vm.isErrorWithEmptyOrganizationsMessageVisible.get()
                    vmErrorWithEmptyOrganizationsMessageVisibleGet =
                            vmErrorWithEmptyOrganizationsMessageVisible.get();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.isFirstRequestLoading
                    vmIsFirstRequestLoading = vm.isFirstRequestLoading;
                }
                updateRegistration(0, vmIsFirstRequestLoading);

                if (vmIsFirstRequestLoading != null) {
                    // read vm.isFirstRequestLoading.get()
                    vmIsFirstRequestLoadingGet = vmIsFirstRequestLoading.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.isNotFoundOrganizationsVisible
                    vmIsNotFoundOrganizationsVisible = vm.isNotFoundOrganizationsVisible;
                }
                updateRegistration(2, vmIsNotFoundOrganizationsVisible);

                if (vmIsNotFoundOrganizationsVisible != null) {
                    // read vm.isNotFoundOrganizationsVisible.get()
                    vmIsNotFoundOrganizationsVisibleGet = vmIsNotFoundOrganizationsVisible.get();
                }
            }
            // 0x78 includes 0x20, so the list is re-read whenever the item binding changes and the
            // adapter below gets the current list rather than null.
            if ((dirtyFlags & 0x78L) != 0) {

                if (vm != null) {
                    // read vm.organizations
                    vmOrganizations = vm.organizations;
                }
                updateRegistration(3, vmOrganizations);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            // With a null view model or null flag the spinner is set to false.
            this.organizationsSrv.setRefreshing(vmIsFirstRequestLoadingGet);
        }
        // Only on a full invalidation, once after construction or after another invalidateAll, are
        // the listener and fixed size applied.
        if ((dirtyFlags & 0x40L) != 0) {
            this.organizationsSrv.setOnRefreshListener(this.mCallback38);
            this.rvDocumentFlowDocuments.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Uses the same 0x78 mask as the read above, so vmOrganizations here is the freshly
            // read list, or null when vm is null.
            R$string.setAdapter(
                    this.rvDocumentFlowDocuments, binding, vmOrganizations, null, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The error layout receives the whole view model as its parent whenever vm changes or
            // everything is invalidated.
            this.mboundView31.setParent(vm);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Each included layout's root visibility follows its flag; a missing view model or
            // flag yields false.
            DateKt.setIsVisible(this.mboundView31.getRoot(), vmErrorWithEmptyOrganizationsMessageVisibleGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            DateKt.setIsVisible(this.mboundView32.getRoot(), vmIsNotFoundOrganizationsVisibleGet);
        }
        // The included bindings run on every pass after their variables are set above, so a new
        // parent takes effect in this same pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }

    // Pull-to-refresh reloads the organization list for the current search query
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        DocumentFlowsFilterOrganizationViewModel
                vm = mVm;
        // A refresh gesture before a view model is set does nothing; sourceId is not checked
        // because mCallback38 is the only refresh callback.
        boolean vmNotNull0 = vm != null;
        if (vmNotNull0) {

            vm.store
                    .proceed(
                            OrganizationGeneralAction.RefreshInitRequestWithSearchQuery.INSTANCE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, and both included bindings are invalidated too so their state
            // is pushed again as well.
            mDirtyFlags = 0x40L;
        }
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this binding.
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }
}
