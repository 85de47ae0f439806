/*
 * Binds the document list error layout: a button whose clicks go through mCallback2 to
 * _internalCallbackOnClick. setParent stores the DocumentFlowListViewModel but changes no view,
 * since executeBindings only attaches the listener on a full rebind (bit 0x2) and the handler
 * reads mParent at click time. A click with a parent set sends a pagination init request to the
 * parent's store.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;

public class ViewDocumentsListErrorBindingImpl extends ViewDocumentsListErrorBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ViewDocumentsListErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Called after mCallback2 exists so the first pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 5 is the parent model; any other id returns false.
        if (5 == variableId) {
            setParent((ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParent(@Nullable ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // executeBindings checks only 0x2, so this bit changes no view; the new parent is
            // picked up on the next click because the handler reads mParent then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    /**
     * sourceId and the view are not used. mParent is read once into a local; if it is null the
     * click does nothing, otherwise the store receives a PaginationRequest wrapping an
     * InitRequest.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // parent != null
        boolean parentJavaLangObjectNull = false;
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel parent = mParent;



        parentJavaLangObjectNull = (parent) != (null);
        if (parentJavaLangObjectNull) {


                // read parent.store
                parent.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction.PaginationRequest(new ru.brirolor.extern.store.pagination.PaginationAction.InitRequest<>()));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parent
        flag 1 (0x2L): null
    flag mapping end*/
}
