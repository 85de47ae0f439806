/*
 * Binds an AccountListItemViewModel's name and requisites to two text views in a clickable row.
 * setVariable sets dirty bits and requests a rebind, and executeBindings takes and clears them
 * under the lock to update only what changed. A row click sends MainAction.SetAccountId with the
 * item's id to the parent's store. No observables are registered, so onFieldChange reports no
 * changes.
 */
package ru.brirolor.extern.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.brirolor.extern.R
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.account.AccountListItemViewModel
import ru.brirolor.extern.presentation.account.AccountListViewModel
import ru.brirolor.extern.store.main.MainAction

class ViewItemAccountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewItemAccountBinding(
    bindingComponent, root, 0,
    bindings[1] as TextView?, bindings[2] as TextView?
),
    OnClickListener.Listener {

    /**
     * Looks up the three views before construction so the base class receives slots 1 and 2; slot
     * 0 is the root LinearLayout kept here.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    /**
     * Bits: 0x1 item replaced, 0x2 parent replaced, 0x4 full refresh from invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: LinearLayout
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            mItem = (variable as AccountListItemViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else if (5 == variableId) {
            mParent = (variable as AccountListViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(5)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var itemName: String? = null
        var itemRequisites: String? = null
        // 0x5 is item or full refresh, so a parent change alone (0x2) touches no view; a null item
        // clears both texts.
        if (dirtyFlags and 0x5L != 0L) {
            if (item != null) {
                // read item.name
                itemName = item.name
                // read item.requisites
                itemRequisites = item.requisites
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            accountItemName.text = itemName
            accountItemRequisites.text = itemRequisites
        }
        // The listener is attached only on a full refresh, because the click handler reads mItem
        // and mParent when it runs.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(mCallback13)
        }
    }

    @JvmField
    val mCallback13: View.OnClickListener

    // callbacks
    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg_0: View?
    ) { // localize variables for thread safety
        // item
        val item = mItem
        // parent
        val parent = mParent
        // Without a parent the click is ignored; otherwise the store receives the id of the item
        // bound at click time.
        val apiTarget1 = parent != null
        if (apiTarget1) {
            val parentGetStoreProceed1 = parent.store
            // item.getId()
            val itemId = item.id
            val action = MainAction.SetAccountId(itemId)
            parentGetStoreProceed1.proceed(action)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onFieldChange(
        localFieldId: Int, obj: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    init {
        mDirtyFlags = -0x1L
        accountItemName.tag = null
        accountItemRequisites.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback13 = OnClickListener(this, 1)
        // The first pass sees only 0x4, which passes both checks, so the texts and the listener
        // are all set.
        invalidateAll()
    }
}
