/*
 * Binds the loading/error footer row of the document flow list. A progress bar follows the State
 * item's isLoading flag, and an error text and a button follow its isError flag. Setting the item
 * (bit 0x1) refreshes those views. Setting the parent (bit 0x2) only schedules a rebind.
 * invalidateAll (bit 0x4) also attaches the button's click listener. A button click, if a parent
 * is bound, asks the parent's store for another page through a pagination request.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import ru.brirolor.extern.R;

public class ViewItemDocumentFlowStateBindingImpl extends ViewItemDocumentFlowStateBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Views from mapBindings slots 0 to 3: the root layout, the progress bar, the error text and
     * the button.
     */
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar mboundView1;
    public final android.widget.TextView mboundView2;
    public final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Source id 1, the only listener here; the click handler does not switch on the id.
     */
    public final android.view.View.OnClickListener mCallback15;

    public ViewItemDocumentFlowStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are collected, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewItemDocumentFlowStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the binding be found later from its root view.
        root.setTag(R.id.dataBinding, this);
        mCallback15 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but executeBindings tests 0x5 for the item views, so a full
                // invalidation refreshes them along with the listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.mItem = (ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel.State) variable;
            synchronized(this) {
                // Bit 0x1 makes the next binding pass re-read isLoading and isError.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (5 == variableId) {
            this.mParent = (ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel) variable;
            synchronized(this) {
                // Bit 0x2 alone changes no views; the click handler picks up the new parent when
                // it runs.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Snapshot and reset under the lock so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel.State item = mItem;
        boolean itemIsError = false;
        boolean itemIsLoading = false;

        // Mask 0x5 covers both an item change and a full invalidation. Example: after
        // setVariable(2, state) the flags are 0x1. Then 0x1 & 0x5 != 0, so the views update, while
        // 0x1 & 0x4 == 0 skips the listener.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves both flags false, so all three views are bound as neither
                // loading nor error.
                if (item != null) {
                    // read item.isError
                    itemIsError = item.isError;
                    // read item.isLoading
                    itemIsLoading = item.isLoading;
                }
                // The progress bar follows isLoading only; the flags come from this one read of
                // the item.
                ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView1, itemIsLoading);
                // The error text and the button share the isError flag and are switched together
                // in this block.
                ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView2, itemIsError);
                ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView3, itemIsError);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation; the listener object is created once in the
            // constructor and stays the same.
            this.mboundView3.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel Parent = mParent;
        boolean ParentJavaLangObjectNull = false;

        ParentJavaLangObjectNull = (Parent) != (null);
        // Without a bound parent the click does nothing.
        if (ParentJavaLangObjectNull) {
            // Wraps a fresh pagination request, typed to list Items, in the list's own
            // PaginationRequest action before handing it to the store.
            Parent.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction.PaginationRequest(new ru.brirolor.extern.store.pagination.PaginationAction.PaginationRequest<ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel.Item>()));
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
