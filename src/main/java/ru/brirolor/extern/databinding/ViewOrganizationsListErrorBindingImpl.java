/*
 * Binds the error view of the organization list: a root LinearLayout and a MaterialButton whose
 * click goes through a generated OnClickListener with source id 1 back into this class. setParent
 * stores the view model, sets dirty bit 0x1 and requests a rebind. executeBindings only wires the
 * click listener, and only when bit 0x2, set by invalidateAll, is present. A click dispatches the
 * RefreshInitRequestWithSearchQuery action to the parent's store, and does nothing while no parent
 * is set.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.generated.callback.OnClickListener;

public class ViewOrganizationsListErrorBindingImpl extends ViewOrganizationsListErrorBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    public final View.OnClickListener mCallback42;

    public ViewOrganizationsListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout's tagged views: slot 0 is the root
        // layout and slot 1 is the button. No id-based views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewOrganizationsListErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Runs last, after the views and the listener are assigned, so the rebind it requests
        // finds mCallback42 already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the only flag executeBindings tests, so this
                // is what gets the listener attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the parent variable, the same id setParent reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setParent((ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParent(@Nullable ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // Only bit 0x1 is added. executeBindings never tests it, so a parent change by itself
            // updates no view, and the click handler reads mParent at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x3 the test passes and the listener is set. With 0x1 alone, left by
        // setParent after the first pass, it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // parent != null
        boolean parentJavaLangObjectNull = false;
        // parent
        ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel parent = mParent;



        // mParent was copied to a local first, so the null test and the store call use the same
        // reference even if setParent runs in between.
        parentJavaLangObjectNull = (parent) != (null);
        if (parentJavaLangObjectNull) {



            parent.store.proceed(ru.brirolor.extern.store.organization.OrganizationGeneralAction.RefreshInitRequestWithSearchQuery.INSTANCE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parent
        flag 1 (0x2L): null
    flag mapping end*/
}
