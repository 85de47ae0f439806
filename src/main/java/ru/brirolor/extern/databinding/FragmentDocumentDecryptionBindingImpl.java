/*
 * Binds DocumentDecryptionViewModel to the decryption screen and drives its ProgressBar from
 * vm.isLoading. Setters and observable callbacks only set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads
 * vm.isLoading, re-registers it as local field 0 and passes its value to the progress bar's
 * visibility.
 */
package ru.brirolor.extern.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import ru.brirolor.extern.R;
import ru.brirolor.extern.extensions.DateKt;
import ru.brirolor.extern.presentation.document.crypto.DocumentDecryptionViewModel;

public class FragmentDocumentDecryptionBindingImpl extends FragmentDocumentDecryptionBinding {

    /**
     * Maps the toolbar's view id to slot 2 of the array that mapBindings fills, so the constructor
     * can pick it out as bindings[2].
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public final ProgressBar mboundView1;

    /**
     * Starts at -1 (all bits set) so a binding is pending from construction; invalidateAll then
     * narrows it to the full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public FragmentDocumentDecryptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view into a 3-slot array: slot 0 is the CoordinatorLayout
        // root, slot 1 the ProgressBar and slot 2 the toolbar named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDocumentDecryptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observable local fields; only vm.isLoading, registered
        // as field 0, uses it.
        super(bindingComponent, root, 1, (Toolbar) bindings[2]);

        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);

        setRootTag(root);
        // Runs last so the first executeBindings sees a set flag and reads the view model, even if
        // setVm is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other bits. This is enough because executeBindings
            // tests the 7L mask as a whole, so the 4L bit alone forces every read and view update.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (6 == variableId) {
            setVm((DocumentDecryptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(DocumentDecryptionViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // The flag is set before notifyPropertyChanged and requestRebind so the scheduled pass
            // already sees the new model.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings; other ids
                // are not tracked here and report no change.
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving while the views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsLoadingGet = false;
        DocumentDecryptionViewModel vm = mVm;
        ObservableBoolean vmIsLoading = null;

        // 7L covers bits 1, 2 and 4, so a new model, an isLoading change or a full invalidation
        // all lead to the same reads.
        if ((dirtyFlags & 7L) != 0) {



                // With a null model, vmIsLoading stays null and vmIsLoadingGet stays false, so
                // false is passed to setIsVisible.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
                // Re-registering on every pass moves the listener from the old ObservableBoolean
                // to the current one, or drops it when the model is null.
                updateRegistration(0, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
        }
        if ((dirtyFlags & 7L) != 0) {

            // The second mask test repeats the first, so this runs whenever any bit was set.
            DateKt.setIsVisible(this.mboundView1, vmIsLoadingGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
