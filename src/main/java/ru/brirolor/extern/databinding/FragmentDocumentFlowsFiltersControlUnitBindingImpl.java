/*
 * Binds the control-unit filter fragment, a toolbar plus a RecyclerView, to
 * DocumentFlowsFilterControlUnitViewModel and an item binding. Setters and list callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears them, reads the view
 * model's controlUnits list, re-registers it as local field 0 and hands list and item binding to
 * BindingRecyclerViewAdapters. Bit 0x1 marks a list change, 0x2 a new view model, 0x4 a new item
 * binding and 0x8 a full invalidation.
 */
package ru.brirolor.extern.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import ru.brirolor.extern.R;
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.DocumentFlowsFilterControlUnitViewModel;

public class FragmentDocumentFlowsFiltersControlUnitBindingImpl
        extends FragmentDocumentFlowsFiltersControlUnitBinding {

    /**
     * Slot 3 is reserved for the untagged toolbar, located by its id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.documentFlowFiltersToolbar, 3);
    }

    public final CoordinatorLayout mboundView0;
    public final AppBarLayout mboundView1;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x8 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    public FragmentDocumentFlowsFiltersControlUnitBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 CoordinatorLayout root, 1 AppBarLayout, 2 RecyclerView, 3 toolbar.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDocumentFlowsFiltersControlUnitBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // One observed local field, the controlUnits list.
        super(
                bindingComponent,
                root,
                1,
                (Toolbar) bindings[3],
                (RecyclerView) bindings[2]);

        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (AppBarLayout) bindings[1];
        mboundView1.setTag(null);

        rvDocumentFlowDocuments.setTag(null);

        // Lets a later lookup on the root view return this binding.
        root.setTag(R.id.dataBinding, this);

        // Forces an initial pass so the adapter is set even if no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean result = false;
        // Local field 0 is the only one registered; other ids report no change.
        switch (localFieldId) {
            case 0:
                result =
                        onChangeVmControlUnits(
                                (DiffObservableList)
                                        object,
                                fieldId);
                break;
            default:
                return false;
        }
        return result;
    }

    private boolean onChangeVmControlUnits(
            DiffObservableList vmControlUnits,
            int fieldId) {
        // Only fieldId 0 sets 0x1; true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 1 correspond to vm and binding here; other ids return false.
        if (6 == variableId) {
            setVm(
                    (DocumentFlowsFilterControlUnitViewModel)
                            variable);
        } else if (1 == variableId) {
            setBinding(
                    (ItemBinding<ControlUnitViewModel>)
                            variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(
            @Nullable
                    DocumentFlowsFilterControlUnitViewModel
                    Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind is scheduled, not run, so setting vm and binding back to back costs one pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBinding(
            @Nullable
                    ItemBinding<ControlUnitViewModel>
                    Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps bits set during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffObservableList vmControlUnits = null;
        DocumentFlowsFilterControlUnitViewModel
                vm = mVm;
        ItemBinding<ControlUnitViewModel>
                binding = mBinding;

        // 0xf matches every bit. Example: a list change sets only 0x1, which still re-reads
        // controlUnits and re-sets the adapter.
        if ((dirtyFlags & 0xfL) != 0) {

            if (vm != null) {
                // read vm.controlUnits
                vmControlUnits =
                        vm.getControlUnits();
            }
            // Called with null when vm is null, removing the listener from a previous view model's
            // list.
            updateRegistration(0, vmControlUnits);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(
                    this.rvDocumentFlowDocuments, binding, vmControlUnits, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough because both checks in executeBindings use 0xf.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
