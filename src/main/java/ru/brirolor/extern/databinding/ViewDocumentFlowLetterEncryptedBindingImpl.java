/*
 * Binds the encrypted-letter notice layout, which has no variables or observed fields: the
 * constructor maps the views, invalidateAll sets bit 0x1, and executeBindings only clears the
 * dirty bits.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;

public class ViewDocumentFlowLetterEncryptedBindingImpl extends ViewDocumentFlowLetterEncryptedBinding {

    /**
     * Maps the image, caption and description view ids to binding slots 1 to 3 so mapBindings can
     * find them by id; slot 0 is the root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.documentFlowLetterEncryptedImage, 1);
        sViewsWithIds.put(R.id.documentFlowLetterEncryptedCaption, 2);
        sViewsWithIds.put(R.id.documentFlowLetterEncryptedDescription, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ViewDocumentFlowLetterEncryptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so its array can be split between the superclass arguments and
        // mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewDocumentFlowLetterEncryptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is caption, description, image, so slots 2, 3 and 1 are passed in
        // that order.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variable id is reported as set, while nothing is stored.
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
