/*
 * Binds one control-unit type entry in a filter list: the item supplies the text and whether the
 * check image is visible, and the parent supplies a store and router. setVariable records the item
 * (bit 0x1) or the parent (bit 0x2) and requests a rebind. executeBindings consumes the bits,
 * attaching the click listener only on a full invalidation (0x4) and rewriting the text and check
 * only for 0x1 or 0x4. A click applies the item's control-unit type as the single filter and then
 * leaves the screen.
 */
package ru.brirolor.extern.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.SingleFiltersData
import ru.brirolor.extern.extensions.setIsVisible
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitViewModel
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.DocumentFlowsFilterControlUnitViewModel
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction

class ViewItemFilterControlUnitTypeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any>
) :
    ViewItemFilterControlUnitTypeBinding(
        bindingComponent,
        root,
        0
    ),
    OnClickListener.Listener {
    // view holders
    val mboundView0: FrameLayout
    val mboundView1: TextView
    val mboundView2: ImageView

    // listeners
    val mCallback22: View.OnClickListener

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids 2 and 5 are the only accepted variables; a parent change marks 0x2, which no branch
        // of executeBindings reads, so it alters only later clicks.
        if (2 == variableId) {
            mItem = variable as ControlUnitViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(2)
            requestRebind()
        } else if (5 == variableId) {
            mParent = variable as DocumentFlowsFilterControlUnitViewModel?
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
        // Without both objects the click is ignored. The filter action is handed to the store
        // before router.exit() is called.
        if (parent != null && item != null) {
            parent.store.proceed(
                DocumentFlowListFilterAction.SetSingleFilters(
                    SingleFiltersData.ControlUnitTypeData(item.controlUnitFilterType)
                )
            )
            parent.router.exit()
        }
    }

    public override fun executeBindings() {
        var itemIsSelected = false
        var itemText: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mItem = this.mItem
        // With a null item both locals keep their defaults, so the text is set to null and the
        // check image receives false.
        if (dirtyFlags and 0x5L != 0L) { // field item
            if (mItem != null) {
                // read item.isSelected
                itemIsSelected = mItem.isSelected
                // read item.text
                itemText = mItem.text
            }
        }
        // Set by invalidateAll from init; a plain item update (flags 0x1) skips this and keeps the
        // listener already installed.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(
                mCallback22
            )
        }
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, itemText)
            setIsVisible(mboundView2, itemIsSelected)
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
     * Overwrites the flags with 0x4; because both view masks include 0x4, this alone rebinds the
     * text, the check and the listener.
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

    /**
     * Starts as all bits, replaced by 0x4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings is asked for three slots with no id map: the root and the two child views read
     * from os in init.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    init {
        this.mboundView0 = os[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = os[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView2 = os[2] as ImageView
        this.mboundView2.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback22 = OnClickListener(this, 1)
        invalidateAll()
    }
}
