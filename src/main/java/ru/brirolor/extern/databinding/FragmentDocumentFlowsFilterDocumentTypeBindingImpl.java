/*
 * Binds a fragment layout with a toolbar and a RecyclerView of document types to a
 * DocumentFlowsFilterDocumentTypeViewModel and an item binding. Setters and list callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the view model's documentTypes list, re-registers it as local field 0 and
 * passes list and item binding to BindingRecyclerViewAdapters. Bit 0x1 marks a list change, 0x2 a
 * new view model, 0x4 a new item binding and 0x8 a full invalidation.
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
import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentFlowsFilterDocumentTypeViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentTypeViewModel;

public class FragmentDocumentFlowsFilterDocumentTypeBindingImpl extends FragmentDocumentFlowsFilterDocumentTypeBinding {

    /**
     * The toolbar has no binding tag of its own, so its id is mapped to slot 3 of the bindings
     * array for mapBindings to find.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.documentFlowFiltersToolbar, 3);
    }

    public final CoordinatorLayout mboundView0;
    public final AppBarLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentDocumentFlowsFilterDocumentTypeBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 4-slot array: 0 the CoordinatorLayout root, 1
        // the AppBarLayout, 2 the RecyclerView and 3 the toolbar found through sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDocumentFlowsFilterDocumentTypeBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The 1 is the number of observed local fields, matching the single list registered under
        // id 0 in executeBindings.
        super(
                bindingComponent,
                root,
                1,
                (Toolbar) bindings[3],
                (RecyclerView) bindings[2]);

        mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        mboundView0.setTag(null);
        mboundView1 = (AppBarLayout) bindings[1];
        mboundView1.setTag(null);

        rvDocumentFlowDocuments.setTag(null);

        // Stores this instance on the root under R.id.dataBinding, so a later lookup on the root
        // view finds this same binding.
        root.setTag(R.id.dataBinding, this);

        // Marks the binding dirty so the first pass pushes the initial state even when no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean result = false;
        // Only local field 0, the documentTypes list, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                result = onChangeVmDocumentTypes(
                        (DiffObservableList) object,
                        fieldId);
                break;
            default:
                return false;
        }
        return result;
    }

    private boolean onChangeVmDocumentTypes(
            DiffObservableList vmDocumentTypes,
            int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the base class the view needs a
        // rebind.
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
        // Ids 6 and 1 are the ones this layout uses for vm and binding; any other id returns false
        // so the caller knows the variable does not belong here.
        if (6 == variableId) {
            setVm(
                    (DocumentFlowsFilterDocumentTypeViewModel)
                            variable);
        } else if (1 == variableId) {
            setBinding(
                    (ItemBinding<DocumentTypeViewModel>)
                            variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(
            @Nullable
                    DocumentFlowsFilterDocumentTypeViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls collapse into one pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBinding(
            @Nullable
                    ItemBinding<DocumentTypeViewModel>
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
            // Copying and clearing under the lock means changes arriving during the pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffObservableList vmDocumentTypes = null;
        DocumentFlowsFilterDocumentTypeViewModel
                vm = mVm;
        ItemBinding<DocumentTypeViewModel>
                binding = mBinding;

        // 0xf covers every dirty bit, so any change re-reads the list. Example: setBinding alone
        // sets 0x4, 0x4 & 0xf is nonzero, so the list and the adapter are both refreshed.
        if ((dirtyFlags & 0xfL) != 0) {

            if (vm != null) {
                // read vm.documentTypes
                vmDocumentTypes =
                        vm.getDocumentTypes();
            }
            // Runs even when vm is null, passing null so the listener on a previous view model's
            // list is dropped.
            updateRegistration(0, vmDocumentTypes);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(
                    this.rvDocumentFlowDocuments, binding, vmDocumentTypes, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone suffices because every check in executeBindings
            // uses the 0xf mask.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
