/*
 * Binds the all-organizations row of the organization filter. A check image follows the All item's
 * isSelected flag, and tapping the row clears the organization filter and leaves the screen. Dirty
 * bits decide what executeBindings redoes: 0x1 for the item, 0x2 for the parent and 0x4 for a full
 * invalidation. The click listener is attached only under 0x4. Clicks read the parent at the
 * moment they fire and do nothing while it is null.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import ru.brirolor.extern.R;

public class ViewItemFilterOrganizationAllBindingImpl extends ViewItemFilterOrganizationAllBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Root frame from slot 0; it takes the row click.
     */
    public final android.widget.FrameLayout mboundView0;
    /**
     * Check image from slot 1, shown according to the selection flag.
     */
    public final android.widget.ImageView mboundView1;
    /**
     * Source id 1, the only listener; the click handler does not switch on it.
     */
    public final android.view.View.OnClickListener mCallback43;

    public ViewItemFilterOrganizationAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are collected: the root frame and the check image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewItemFilterOrganizationAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the binding be found later from its root view.
        root.setTag(R.id.dataBinding, this);
        mCallback43 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing to 0x4 still refreshes the check image, because executeBindings tests
                // 0x5 for it.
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
            this.mItem = (ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel.All) variable;
            synchronized(this) {
                // Bit 0x1 makes the next binding pass re-read isSelected.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (5 == variableId) {
            this.mParent = (ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel) variable;
            synchronized(this) {
                // Bit 0x2 changes no view; the click handler reads the new parent when it runs.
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
            // Snapshot and clear under the lock so bits set meanwhile wait for the next pass.
            mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel.All item = mItem;

        // Example: invalidateAll gives 0x4. Then 0x4 & 0x5 != 0 binds the image, and 0x4 & 0x4 !=
        // 0 attaches the listener. A later item change gives 0x1, which binds only the image.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item counts as not selected, so the check image gets false.
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                }
                ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView1, itemIsSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel Parent = mParent;
        boolean ParentJavaLangObjectNull = false;

        ParentJavaLangObjectNull = (Parent) != (null);
        // Without a parent the tap does nothing.
        if (ParentJavaLangObjectNull) {
            // Dispatches the filter action with a null organization id before exiting through the
            // parent's router, so the store gets the action before the screen is left.
            Parent.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.SetOrganizationIdFilter(null));
            Parent.router.exit();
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
