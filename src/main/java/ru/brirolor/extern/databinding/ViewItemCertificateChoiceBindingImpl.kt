/*
 * Binds a CertificateChoiceEntityViewModel's certificate name and date into a clickable row. Dirty
 * bits from setVariable and invalidateAll decide, in executeBindings, which texts and whether the
 * click listener get updated. A row click wraps the item's thumbprint and serial number in
 * CertificateInfo, sends DocumentFlowAction.SendResponseWithChosenCertificate to the parent's
 * store and then calls exit on the parent's router.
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
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.documentflow.CertificateChoiceEntityViewModel
import ru.brirolor.extern.presentation.documentflow.DocumentFlowCertificateChoiceViewModel
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction

class ViewItemCertificateChoiceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewItemCertificateChoiceBinding(
    bindingComponent, root, 0,
    bindings[2] as TextView?, bindings[4] as ImageView?, bindings[1] as TextView?, bindings[3] as View?
),
    OnClickListener.Listener {

    /**
     * Passing sViewsWithIds lets mapBindings place the divider and icon, found by id, in slots 3
     * and 4; the base class takes slots 2, 4, 1 and 3, and slot 0 is the root.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Bits: 0x1 item replaced, 0x2 parent replaced, 0x4 full refresh from invalidateAll; after
     * construction they change only under synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView0: ConstraintLayout
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (2 == variableId) {
            mItem = (variable as CertificateChoiceEntityViewModel?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else if (5 == variableId) {
            mParent = (variable as DocumentFlowCertificateChoiceViewModel?)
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
        var itemCertificateName: String? = null
        var itemCertificateDate: String? = null
        // 0x5 is item or full refresh. Example: setting only the parent gives 0x2, and 0x2 and 0x5
        // is zero, so neither text is touched; a null item clears both.
        if (dirtyFlags and 0x5L != 0L) {
            if (item != null) {
                // read item.certificateName
                itemCertificateName = item.certificateName
                // read item.certificateDate
                itemCertificateDate = item.certificateDate
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            // TextViewBindingAdapter.setText compares with the current text and leaves the view
            // alone when the content is unchanged.
            TextViewBindingAdapter.setText(certificateChoiceDate, itemCertificateDate)
            TextViewBindingAdapter.setText(certificateChoiceName, itemCertificateName)
        }
        // Attached only on a full refresh, since the click handler reads mItem and mParent when it
        // runs.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(mCallback19)
        }
    }

    @JvmField
    val mCallback19: View.OnClickListener

    // callbacks
    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg_0: View?
    ) { // localize variables for thread safety
        // item
        val item = mItem
        // parent
        val parent = mParent
        // Nothing happens without a parent; the store action is dispatched before router.exit, and
        // both use the item and parent bound at click time.
        val apiTarget1 = parent != null
        if (apiTarget1) {
            val parentGetStoreProceed1 = parent.store
            val sendResponseAction =
                DocumentFlowAction.SendResponseWithChosenCertificate(
                    CertificateInfo(
                        item.thumbprint,
                        item.serialNumber
                    )
                )
            parentGetStoreProceed1.proceed(sendResponseAction)
            val parentGetRouterExit = parent.router
            parentGetRouterExit.exit()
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

    /**
     * Maps view ids to binding slots for views looked up by id; filled once when the class is
     * initialized.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.vDivider, 3)
            sViewsWithIds.put(R.id.certificateChoiceIcon, 4)
        }
    }

    init {
        mDirtyFlags = -0x1L
        certificateChoiceDate.tag = null
        certificateChoiceName.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback19 = OnClickListener(this, 1)
        // Starts with only 0x4, which passes both checks, so the first pass sets both texts and
        // the listener.
        invalidateAll()
    }
}
