/*
 * Binds the conference banner row of the document flow list. The whole FrameLayout and its image
 * button each get a click listener, and each click sends a banner action to the parent view
 * model's store. Dirty bits record what needs rebinding: 0x2 when the parent is set, and 0x4 for
 * the one-time listener setup. executeBindings snapshots and clears these bits under the lock.
 * Clicks read mParent at the moment they fire, so the parent only needs to be set before a tap.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import ru.brirolor.extern.R;

public class ViewItemDocumentFlowListBannerBindingImpl extends ViewItemDocumentFlowListBannerBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Root frame from slot 0; clicking it fires source id 1.
     */
    public final android.widget.FrameLayout mboundView0;
    /**
     * Source id 1, attached to the root frame; it opens the banner through the store.
     */
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2, attached to the image button; it closes the banner through the store.
     */
    public final android.view.View.OnClickListener mCallback18;

    public ViewItemDocumentFlowListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and collects the tagged views into an array of two slots:
        // index 0 is the root frame, index 1 the image button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewItemDocumentFlowListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange below can just return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        // Clears the tag that was used to locate the view while mapping.
        this.imageFilterButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries a source id that _internalCallbackOnClick switches on; both are
        // created once here and attached in executeBindings.
        mCallback17 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        mCallback18 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with just 0x4, so the first binding pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x2 is dropped; executeBindings acts only
                // on 0x4 in this row anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setVariable, even though that bit
            // changes no view here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the item variable and id 5 the parent; any other id returns false, telling the
        // caller the layout has no such variable.
        if (2 == variableId) {
            // the layout doesn't use the item; only its type is checked
            ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel.Banner item = (ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel.Banner) variable;
        }
        else if (5 == variableId) {
            this.mParent = (ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel) variable;
            synchronized(this) {
                // Marks the parent bit and schedules a rebind; no view is redrawn for it, since
                // the click handlers read mParent only when they run.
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
            // Snapshot and clear under the lock, so a setVariable that lands during binding sets
            // its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Taken only after invalidateAll. Once from the constructor: 0x4 & 0x4 != 0, so both
        // listeners are attached. After a later parent change: 0x2 & 0x4 == 0, so this step is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageFilterButton.setOnClickListener(mCallback18);
            this.mboundView0.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the row frame and source 2 is the image button, as wired in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel Parent = mParent;
                boolean ParentJavaLangObjectNull = false;

                ParentJavaLangObjectNull = (Parent) != (null);
                // With no parent bound yet, the click is ignored.
                if (ParentJavaLangObjectNull) {
                    Parent.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction.OpenConferenceBanner.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel Parent = mParent;
                boolean ParentJavaLangObjectNull = false;

                ParentJavaLangObjectNull = (Parent) != (null);
                if (ParentJavaLangObjectNull) {
                    // The image button sends CloseConferenceBanner as a singleton instance, just
                    // as the frame sends OpenConferenceBanner.
                    Parent.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction.CloseConferenceBanner.INSTANCE);
                }
                break;
            }
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): parent
        flag 2 (0x4L): null
    flag mapping end*/
}
