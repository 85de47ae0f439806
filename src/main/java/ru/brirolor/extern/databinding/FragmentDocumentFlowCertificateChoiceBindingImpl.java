/*
 * Binds the certificate choice view model to its RecyclerView by handing vm.certificates and the
 * item binding to the binding collection adapter. setVm, setBinding and changes reported for the
 * observed certificates list only set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then snapshots and clears those bits, re-registers the current list as
 * local field 0 and sets the adapter with the current binding and list.
 */
package ru.brirolor.extern.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.R;
import ru.brirolor.extern.presentation.documentflow.CertificateChoiceEntityViewModel;
import ru.brirolor.extern.presentation.documentflow.DocumentFlowCertificateChoiceViewModel;

public class FragmentDocumentFlowCertificateChoiceBindingImpl extends FragmentDocumentFlowCertificateChoiceBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the toolbar id to slot 2 of the array built by mapBindings, which the constructor
        // reads back as bindings[2].
        sViewsWithIds.put(R.id.certificateChoiceToolbar, 2);
    }

    public FragmentDocumentFlowCertificateChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3-slot array holds the ConstraintLayout root at 0, the RecyclerView at 1 and the
        // toolbar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDocumentFlowCertificateChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; the certificates list takes id 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (Toolbar) bindings[2]);

        certificateChoiceRV.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings sets the adapter even before
        // setVm or setBinding is called.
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
            // 8L is the full-refresh bit. Assigning it replaces any pending bits, which is enough
            // because executeBindings treats any bit in 0xf the same way.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 goes to setVm and id 1 to setBinding; other ids return false. A value of
        // the wrong class throws ClassCastException.
        if (6 == variableId) {
            setVm((DocumentFlowCertificateChoiceViewModel) variable);
        } else if (1 == variableId) {
            setBinding((ItemBinding<CertificateChoiceEntityViewModel>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(DocumentFlowCertificateChoiceViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBinding(ItemBinding<CertificateChoiceEntityViewModel> Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            // Each setter ORs in its own bit (2L for vm, 4L for binding), so calls in either order
            // before the next pass are both applied.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the ObservableArrayList registered in executeBindings, which is why
                // this cast matches.
                return onChangeVmCertificates((ObservableArrayList<CertificateChoiceEntityViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCertificates(ObservableArrayList<CertificateChoiceEntityViewModel> VmCertificates, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id is ignored and returns false.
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
            // Copying and clearing under the lock means a change that arrives during the update
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentFlowCertificateChoiceViewModel vm = mVm;
        ItemBinding<CertificateChoiceEntityViewModel> binding = mBinding;
        ObservableArrayList<CertificateChoiceEntityViewModel> vmCertificates = null;

        // 0xf covers all four bits, so a new model, a new item binding, a list change or a full
        // refresh each lead to the same reads and adapter call.
        if ((dirtyFlags & 0xfL) != 0) {



                // A null model leaves vmCertificates null, and that null is still passed to the
                // adapter call below.
                if (vm != null) {
                    // read vm.certificates
                    vmCertificates = vm.certificates;
                }
                // Re-registering on each pass moves the list listener to the current model's list,
                // or removes it when the list is null.
                updateRegistration(0, vmCertificates);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The binding is read from mBinding even when only the list changed, so both reach the
            // adapter together; the remaining arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.certificateChoiceRV, binding, vmCertificates, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.certificates
        flag 1 (0x2L): vm
        flag 2 (0x4L): binding
        flag 3 (0x8L): null
    flag mapping end*/
}
