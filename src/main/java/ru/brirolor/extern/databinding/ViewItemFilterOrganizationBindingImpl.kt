/*
 * Binds one organization row in a filter list and, when the row is tapped, applies that
 * organization as the list filter. The item gives the title, subtitle and check-image visibility;
 * the parent gives the store and router used on click. setVariable marks 0x1 for the item or 0x2
 * for the parent and requests a rebind. executeBindings swaps the flags for zero under the lock,
 * refreshes the three child views for 0x1 or 0x4 and attaches the root listener only for 0x4,
 * which invalidateAll sets.
 */
package ru.brirolor.extern.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setIsVisible
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.DocumentFlowsFilterOrganizationViewModel
import ru.brirolor.extern.presentation.documentflowlist.filters.organization.OrganizationListEntityViewModel
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction

/**
 * The superclass receives os slots 4, 3, 2 and 1, including the divider found through
 * sViewsWithIds; slot 0, the root ConstraintLayout, is kept here instead.
 */
class ViewItemFilterOrganizationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any>
) :
    ViewItemFilterOrganizationBinding(
        bindingComponent,
        root,
        0,
        os[4] as View,
        os[3] as ImageView,
        os[2] as TextView,
        os[1] as TextView
    ),
    OnClickListener.Listener {
    // view holders
    val mboundView0: ConstraintLayout

    // listeners
    val mCallback1: View.OnClickListener

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            mItem = variable as OrganizationListEntityViewModel.Item?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(2)
            requestRebind()
        } else if (5 == variableId) {
            mParent = variable as DocumentFlowsFilterOrganizationViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        // parent
        val parent = mParent
        // item
        val item = mItem
        // A null parent or item skips both steps; otherwise SetOrganizationIdFilter carries
        // it.organization, and the screen is exited after the action is handed to the store.
        if (parent != null) {
            item?.let {
                parent.store.proceed(
                    DocumentFlowListFilterAction.SetOrganizationIdFilter(
                        it.organization
                    )
                )
                parent.router.exit()
            }
        }
    }

    public override fun executeBindings() {
        var itemIsSelected = false
        var itemSubtitle: String? = null
        var itemTitle: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mItem = this.mItem
        // A null item leaves the title and subtitle null and binds the check image with false.
        if (dirtyFlags and 0x5L != 0L) { // field item
            if (mItem != null) {
                // read item.title
                itemTitle = mItem.title
                // read item.isSelected
                itemIsSelected = mItem.isSelected
                // read item.subtitle
                itemSubtitle = mItem.subtitle
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            setIsVisible(documentFlowOrganizationItemCheckImage, itemIsSelected)
            TextViewBindingAdapter.setText(documentFlowOrganizationItemSubtitle, itemSubtitle)
            TextViewBindingAdapter.setText(documentFlowOrganizationItemTitle, itemTitle)
        }
        // Example: a new item alone gives flags 0x1; 0x1 and 0x4 is 0, so the listener from the
        // first pass stays attached.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(
                mCallback1
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Overwriting with 0x4 discards pending 0x1 and 0x2 bits, yet the item views are still rebound
     * because 0x4 is inside the 0x5 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Sends the divider's id to slot 4, the last of the five slots requested from mapBindings.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.documentFlowOrganizationDivider, 4)
        }
    }

    /**
     * Begins with every bit set until init's invalidateAll narrows it to 0x4.
     */
    var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )
    /**
     * The superclass views have their tags cleared first; then the root is read from os[0], the
     * binding is stored on the root under R.id.dataBinding, and mCallback1 is built before the
     * first rebind is requested.
     */
    init {
        this.documentFlowOrganizationItemCheckImage.setTag(null)
        this.documentFlowOrganizationItemSubtitle.setTag(null)
        this.documentFlowOrganizationItemTitle.setTag(null)
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }
}
