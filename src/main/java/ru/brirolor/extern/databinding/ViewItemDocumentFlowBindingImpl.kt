/*
 * Binds one document-flow list row: an item object fills the date, title, organization,
 * description, status icon, status background and a demand-status label, while a parent object
 * receives the row's click. setVariable stores either object, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes the flags and zeroes them under the lock, then
 * refreshes only what those bits cover. Bit 0x1 marks the item, 0x2 the parent and 0x4 a full
 * invalidation, the only bit that attaches the click listener to the root. A click reads both
 * objects at that moment and dispatches a selection action to the parent's store.
 */
package ru.brirolor.extern.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import kotlin.NoWhenBranchMatchedException

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.R
import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusState
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.setDocumentFlowStatusBackground
import ru.brirolor.extern.extensions.setDocumentFlowStatusIcon
import ru.brirolor.extern.extensions.setIsGone
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction

class ViewItemDocumentFlowBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any>
) :
    ViewItemDocumentFlowBinding(
        bindingComponent,
        root,
        0,
        os[1] as FrameLayout,
        os[7] as TextView,
        os[4] as TextView,
        os[5] as TextView,
        os[6] as TextView,
        os[3] as TextView,
        os[8] as View
    ),
    OnClickListener.Listener {
    // view holders
    val mboundView0: ConstraintLayout
    val mboundView2: ImageView

    // listeners
    val mCallback14: View.OnClickListener

    /**
     * Returns true only for ids 2 (the row item) and 5 (the parent); any other id leaves state
     * untouched and returns false. A non-null value of the wrong type for a known id fails its
     * cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> {
                mItem = variable as DocumentFlowListEntityViewModel.Item?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(2)
                requestRebind()
            }
            // Setting the parent marks 0x2, a bit executeBindings never tests, so no view is
            // redrawn; the new parent matters only when a later click is handled.
            5 -> {
                mParent = variable as DocumentFlowListViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(5)
                requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * sourceId is not consulted; the row has a single click callback, created in init with id 1.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        // item
        val item = mItem
        // parent
        val parent = mParent
        // A click with no item or no parent does nothing; otherwise the item's id is sent with
        // false as the second argument of SelectDocumentFlow.
        if (parent != null) {
            item?.let { parent.store.proceed(DocumentFlowListGeneralAction.SelectDocumentFlow(it.id, false)) }
        }
    }

    public override fun executeBindings() {
        var itemStatus: DocumentFlowStatusState? = null
        var itemOrganization: String? = null
        var itemDescription: String? = null
        var itemTitle: String? = null
        var itemDate: String? = null
        var itemEmpty = false
        var itemStatusIcon: DocumentFlowStatusIcon? = null
        var itemStatusType: DocumentFlowStatusType? = null
        var dirtyFlags: Long
        // Reading and zeroing the flags in one locked step means a setVariable arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val mItem = this.mItem
        // 0x5 covers an item change (0x1) and a full invalidation (0x4). Example: after only
        // setVariable(2, item) the flags are 0x1, so 0x1 and 0x5 is 0x1 and the row views refresh,
        // while 0x1 and 0x4 is 0 and the listener is left as it is.
        if (dirtyFlags and 0x5L != 0L) { // field item
            if (mItem != null) {
                // read item.statusIcon
                itemStatusIcon = mItem.statusIcon
                // read item.date
                itemDate = mItem.date
                // read item.organization
                itemOrganization = mItem.organization
                // read item.statusType
                itemStatusType = mItem.statusType
                // read item.title
                itemTitle = mItem.title
                // read item.description
                itemDescription = mItem.description
                // read item.status
                itemStatus = mItem.status
            }
            // read item.description.empty
            itemEmpty = itemDescription?.isEmpty() ?: false
        }
        if (dirtyFlags and 0x5L != 0L) {
            setDocumentFlowStatusBackground(flStatus, itemStatusType)
            setDocumentFlowStatusIcon(mboundView2, itemStatusIcon)
            TextViewBindingAdapter.setText(tvDate, itemDate)
            TextViewBindingAdapter.setText(tvDescription, itemDescription)
            // itemEmpty is true only for a non-null empty description; a null description leaves
            // it false.
            setIsGone(tvDescription, itemEmpty)
            TextViewBindingAdapter.setText(tvOrganization, itemOrganization)
            val tvStatus = this.tvStatus
            val status = itemStatus
            // status text, colour and background; hidden when the document is not a demand
            val statusText: String? = when (status) {
                DocumentFlowStatusState.DeadlineExpired ->
                    tvStatus.context.getString(R.string.document_flow_status_demand_deadline_expired)
                DocumentFlowStatusState.ReceiptSent ->
                    tvStatus.context.getString(R.string.document_flow_status_demand_receipt_sent)
                DocumentFlowStatusState.RefusalSent ->
                    tvStatus.context.getString(R.string.document_flow_status_demand_refusal_sent)
                is DocumentFlowStatusState.SendBeforeDate -> {
                    // The reply date drops its year when it falls in the same year as currentDate:
                    // equal years use D_MMMM, different years D_MMMM_YYYY, and the result fills
                    // the placeholder of the send-before string.
                    val currentDate: OffsetDateTime = status.currentDate
                    val replyTillDate: OffsetDateTime = status.replyTillDate
                    tvStatus.context.getString(
                        R.string.document_flow_status_demand_send_before_date,
                        if (currentDate.year == replyTillDate.year) format(
                            replyTillDate,
                            DateFormat.D_MMMM
                        ) else format(
                            replyTillDate,
                            DateFormat.D_MMMM_YYYY
                        )
                    )
                }
                DocumentFlowStatusState.SendToday ->
                    tvStatus.context.getString(R.string.document_flow_status_demand_send_today)
                DocumentFlowStatusState.NotDemand -> null
                else -> throw NoWhenBranchMatchedException()
            }
            // Deadline expired is red and due today is orange; receipt sent, refusal sent and
            // send-before-date are gray.
            val statusColor: Int? = when (status) {
                DocumentFlowStatusState.DeadlineExpired -> R.color.red
                DocumentFlowStatusState.ReceiptSent -> R.color.gray
                DocumentFlowStatusState.RefusalSent -> R.color.gray
                is DocumentFlowStatusState.SendBeforeDate -> R.color.gray
                DocumentFlowStatusState.SendToday -> R.color.orange
                DocumentFlowStatusState.NotDemand -> null
                else -> throw NoWhenBranchMatchedException()
            }
            // Only receipt sent and refusal sent get bg_status_done; the three pending states
            // share bg_status_wait.
            val statusBackground: Int? = when (status) {
                DocumentFlowStatusState.DeadlineExpired -> R.drawable.bg_status_wait
                DocumentFlowStatusState.ReceiptSent -> R.drawable.bg_status_done
                DocumentFlowStatusState.RefusalSent -> R.drawable.bg_status_done
                is DocumentFlowStatusState.SendBeforeDate -> R.drawable.bg_status_wait
                DocumentFlowStatusState.SendToday -> R.drawable.bg_status_wait
                DocumentFlowStatusState.NotDemand -> null
                else -> throw NoWhenBranchMatchedException()
            }
            // NotDemand yields null in all three mappings, which sends the label to the else
            // branch.
            if (statusText != null && statusColor != null && statusBackground != null) {
                // The background is loaded with no theme and tinted with the same colour the text
                // gets below; if getDrawable returns null, setTintList is skipped and a null start
                // drawable is set.
                val drawable = ResourcesCompat.getDrawable(tvStatus.resources, statusBackground, null)
                drawable?.setTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            tvStatus.context,
                            statusColor
                        )
                    )
                )
                tvStatus.setVisibility(View.VISIBLE)
                tvStatus.setText(statusText)
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        statusColor
                    )
                )
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            } else {
                tvStatus.setVisibility(View.GONE)
            }
            TextViewBindingAdapter.setText(tvTitle, itemTitle)
        }
        // Only a full invalidation reaches here, set by invalidateAll from init, so the one
        // callback object is attached without being recreated per item.
        if (dirtyFlags and 0x4L != 0L) {
            mboundView0.setOnClickListener(
                mCallback14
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
     * Replaces the flags with 0x4 rather than ORing, which drops any pending 0x1 or 0x2; the 0x5
     * mask still refreshes the item views because it includes 0x4.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Always false, so no change notification from a bound object triggers a rebind; updates
     * arrive only through setVariable or invalidateAll.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps the divider's id to slot 8 so mapBindings places that view in os[8], the last of
         * the 9 slots requested in the secondary constructor.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.vDivider, 8)
        }
    }

    /**
     * Starts with every bit set; init then overwrites it with 0x4 through invalidateAll, since
     * this initializer runs before the init block below.
     */
    var mDirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )
    /**
     * Clears the tag of each bound view and tags the root with this binding under
     * R.id.dataBinding; the callback must be assigned before invalidateAll schedules the first
     * executeBindings that attaches it.
     */
    init {
        this.flStatus.setTag(null)
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = os[2] as ImageView
        this.mboundView2.setTag(null)
        this.tvDate.setTag(null)
        this.tvDescription.setTag(null)
        this.tvOrganization.setTag(null)
        this.tvStatus.setTag(null)
        this.tvTitle.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback14 = OnClickListener(this, 1)
        invalidateAll()
    }
}
