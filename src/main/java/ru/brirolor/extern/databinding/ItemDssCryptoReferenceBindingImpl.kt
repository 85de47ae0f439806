/*
 * Binds a DssCryptoReferenceItemViewModel to an expandable row with a title, linkable content and
 * an arrow that points right when collapsed and up when expanded. setVariable and changes to the
 * item's observable isExpanded each set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * A click on the FrameLayout toggles isExpanded, which returns through onFieldChange as bit 0x1
 * and refreshes the arrow and content visibility.
 */
package ru.brirolor.extern.databinding

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding

import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.DateKt
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel
import ru.brirolor.extern.presentation.dss.DssCryptoViewModel

class ItemDssCryptoReferenceBindingImpl(
    bindingComponent: DataBindingComponent?, root: View
) : ItemDssCryptoReferenceBinding(bindingComponent, root, 1),
    OnClickListener.Listener {
    /**
     * Pending-change bits: 0x1 item.isExpanded changed, 0x2 item replaced, 0x4 parent replaced,
     * 0x8 full refresh from invalidateAll; after construction they are read and written under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: LinearLayout
    @JvmField
    val mboundView1: FrameLayout
    @JvmField
    val mboundView2: TextView
    @JvmField
    val mboundView3: ImageView
    @JvmField
    val mboundView4: TextView
    /**
     * Id 2 is the item and id 5 is the parent; any other id returns false, so the caller knows
     * this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            mItem = (variable as DssCryptoReferenceItemViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else if (5 == variableId) {
            mParent = (variable as DssCryptoViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(5)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    /**
     * Only fieldId 0, the whole-value notice that ObservableBoolean.set sends, counts as a change;
     * returning true makes the base class schedule a rebind.
     */
    private fun onChangeItemIsExpanded(
        ItemIsExpanded: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    override fun onFieldChange(
        localFieldId: Int, obj: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemIsExpanded(obj as ObservableBoolean?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing in one locked step means a change arriving during binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        val itemIsExpanded: ObservableBoolean?
        var dynamicIsExpanded = false
        var title: String? = null
        var content: CharSequence? = null
        var androidxAppCompatResourcesGetDrawableMboundView3AndroidRIdIcKeyboardArrowUpAndroidRIdIcKeyboardArrowRight: Drawable? =
            null
        // 0xb is isExpanded, item and full refresh; the parent bit 0x4 alone updates no view.
        // Example: after setting the item the flags are 0x2, so 0x2 and 0xb and 0x2 and 0xa are
        // nonzero and text, arrow and visibility update, while 0x2 and 0x8 is zero and the
        // listener is left alone.
        if (dirtyFlags and 0xbL != 0L) {
            // Title and content depend only on the item reference, so a toggle alone (0x1) skips
            // them.
            if (dirtyFlags and 0xaL != 0L) {
                if (item != null) {
                    // read item.title
                    title = item.title
                    // read item.content
                    content = item.content
                }
            }
            if (item != null) {
                // read item.isExpanded
                itemIsExpanded = item.isExpanded
            } else {
                itemIsExpanded = null
            }
            // Registering on each pass moves the listener to the current item's isExpanded, or
            // drops it when the item is null.
            updateRegistration(0, itemIsExpanded)
            if (itemIsExpanded != null) {
                // read item.isExpanded.get()
                dynamicIsExpanded = itemIsExpanded.get()
            }
            if (dirtyFlags and 0xbL != 0L) {
                dirtyFlags = if (dynamicIsExpanded) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            androidxAppCompatResourcesGetDrawableMboundView3AndroidRIdIcKeyboardArrowUpAndroidRIdIcKeyboardArrowRight = AppCompatResources.getDrawable(
                mboundView3.context,
                if (dynamicIsExpanded) R.drawable.ic_keyboard_arrow_up else R.drawable.ic_keyboard_arrow_right
            )
        }
        // The click handler reads mItem and mParent when it runs, so the listener needs attaching
        // only on a full refresh.
        if (dirtyFlags and 0x8L != 0L) {
            mboundView1.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0xaL != 0L) {
            mboundView2.text = title
            mboundView4.text = content
            mboundView4.movementMethod = LinkMovementMethod.getInstance()
        }
        if (dirtyFlags and 0xbL != 0L) {
            mboundView3.setImageDrawable(
                androidxAppCompatResourcesGetDrawableMboundView3AndroidRIdIcKeyboardArrowUpAndroidRIdIcKeyboardArrowRight
            )
            DateKt.setIsVisible(mboundView4, dynamicIsExpanded)
        }
    }

    /**
     * Created in init with source id 1; this layout has one clickable view, so
     * _internalCallbackOnClick ignores the id.
     */
    @JvmField
    val mCallback3: View.OnClickListener

    // callbacks
    override fun _internalCallbackOnClick(
        sourceId: Int, callbackArg_0: View?
    ) { // localize variables for thread safety
        // item
        val item = mItem
        // parent
        val parent = mParent
        // Both a parent and an item are required; the toggle notifies local field 0, which
        // refreshes the arrow and content visibility.
        val apiTarget1 = parent != null
        if (apiTarget1 && item != null) {
            // toggle the expanded state of the item
            item.isExpanded.set(!item.isExpanded.get())
        }
    }

    /**
     * Replaces the flags with 0x8, which every check in executeBindings includes, so the next pass
     * rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    init {
        // Slots 0 to 4 are the five views cast below; their tags are cleared after lookup and the
        // root is tagged with this binding.
        val bindings: Array<Any?> = ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            5, null, null
        )
        mDirtyFlags = -0x1L
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as FrameLayout
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback3 = OnClickListener(this, 1)
        invalidateAll()
    }
}
