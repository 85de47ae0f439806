/*
 * Binds the empty document list layout, which has no variables or observed fields; a binding pass
 * only clears the dirty bits set by invalidateAll.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;

public class ViewDocumentsListEmptyBindingImpl extends ViewDocumentsListEmptyBinding {

    /**
     * Maps the image, title and description view ids to slots 1, 2 and 3 for mapBindings; slot 0
     * is the root LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.documentFlowListEmptyIV, 1);
        sViewsWithIds.put(R.id.documentFlowListEmptyTitleTV, 2);
        sViewsWithIds.put(R.id.documentFlowListEmptyDescriptionTV, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewDocumentsListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewDocumentsListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects description, image, title, so slots 3, 1 and 2 are passed in that
        // order.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[3],
            (android.widget.ImageView) bindings[1],
            (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and just marks that a pass is pending.
                mDirtyFlags = 0x1L;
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
        // Any variable id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass just resets the bits so hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
