/*
 * Binds the account list layout to an AccountListViewModel and an item binding, recording pending
 * changes as bits in a dirty-flag mask. Setters and observable callbacks set bits and request a
 * rebind. executeBindings then takes and clears the mask under a lock and updates only the views
 * whose bits are set. The loading flag drives the refresh indicator, the accounts list feeds the
 * RecyclerView adapter, the included empty view gets the same view model, and pull to refresh
 * reloads accounts from the remote source.
 */
package ru.brirolor.extern.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList

import ru.brirolor.extern.R
import ru.brirolor.extern.generated.callback.OnRefreshListener
import ru.brirolor.extern.presentation.account.AccountListItemViewModel
import ru.brirolor.extern.presentation.account.AccountListViewModel
import ru.brirolor.extern.repository.DataFetchStrategy

/**
 * Dirty bits: 1 is isLoading changed, 2 is accounts changed, 4 is a new view model, 8 is a new
 * item binding, and 16 is a full invalidation.
 */
class FragmentAccountListBindingImpl : FragmentAccountListBinding, OnRefreshListener.Listener {

    // Properties

    private var mDirtyFlags: Long = -1L

    // Controls

    private val mboundView0: CoordinatorLayout
    private val mboundView1: AppBarLayout
    private val mboundView3: FrameLayout
    /**
     * The included empty-state binding receives the view model and runs its own bindings at the
     * end of each pass of this binding.
     */
    private val mboundView31: ViewAccountListEmptyBinding

    // Callbacks

    private val mCallback39: SwipeRefreshLayout.OnRefreshListener

    // LifeCycle

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    /**
     * The os array is indexed as mapBindings filled it: 0 root, 1 app bar, 2 swipe refresh, 3
     * frame, 4 recycler, 5 included binding and 6 toolbar. The value 2 is the number of observed
     * local fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any>)
            : super(bindingComponent, root, 2, os[4] as RecyclerView, os[2] as SwipeRefreshLayout, os[6] as Toolbar)
    {
        this.mboundView0 = os[0] as CoordinatorLayout
        this.mboundView0.tag = null
        this.mboundView1 = os[1] as AppBarLayout
        this.mboundView1.tag = null
        this.mboundView3 = os[3] as FrameLayout
        this.mboundView3.tag = null
        this.mboundView31 = os[5] as ViewAccountListEmptyBinding
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView31)
        this.rvOrganizations.tag = null
        this.srlRefresh.tag = null
        // Storing this binding under R.id.dataBinding links the root view back to it.
        this.root.setTag(R.id.dataBinding, this)

        // listeners
        this.mCallback39 = OnRefreshListener(this, 1)
        // Sets bit 16, so the first pass performs the one-time view setup and refreshes every
        // dependent view.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // The mask is read under the lock; the included binding's pending state also counts.
        synchronized(this) { if (this.mDirtyFlags != 0L) return true }
        if (this.mboundView31.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment replaces the mask instead of OR-ing into it. Bit 16 is inside every
            // tested mask (31, 21, 30, 20 and 16), so all updates run on the next pass.
            this.mDirtyFlags = 16L
        }
        this.mboundView31.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the included binding follows the same lifecycle.
        this.mboundView31.lifecycleOwner = lifecycleOwner
    }

    override fun onFieldChange(localFieldId: Int, _obj: Any?, fieldId: Int): Boolean {
        // Local field 0 is vm.isLoading and 1 is vm.accounts, matching the ids given to
        // updateRegistration. Any other id reports no change.
        when (localFieldId) {

            0 -> {
                return onChangeVmIsLoading(_obj as ObservableBoolean?, fieldId)
            }

            1 -> {
                return onChangeVmAccounts(_obj as AsyncDiffObservableList<AccountListItemViewModel>?, fieldId)
            }
        }
        return false
    }

    // region Setters

    private fun onChangeVmAccounts(obj: AsyncDiffObservableList<AccountListItemViewModel>?, fieldId: Int): Boolean {

        // Only fieldId 0 marks the accounts dirty with bit 2; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 2L }
            return true
        }
        return false
    }

    /**
     * Bit 4 makes the next pass re-register both observed fields on the new model and pass it to
     * the included view. The value 6 is the same variable id that setVariable routes here.
     */
    override fun setVm(vm: AccountListViewModel?) {
        this.mVm = vm
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 4L }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        // Variable id 6 goes to setVm and id 1 goes to setBinding; an unknown id returns false.
        when (variableId)
        {
            6 ->
            {
                setVm(variable as AccountListViewModel?)
                return true
            }

            1 ->
            {
                setBinding(variable as ItemBinding<AccountListItemViewModel>?)
                return true
            }
        }
        return false
    }

    private fun onChangeVmIsLoading(obj: ObservableBoolean?, fieldId: Int): Boolean {

        // Only fieldId 0 sets bit 1, which refreshes the loading indicator.
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
            return true
        }
        return false
    }

    // endregion

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the mask under the lock means changes arriving during this pass set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val vm = this.mVm
        val binding = this.mBinding
        var vmIsLoadingGet = false
        var vmAccountsItems: AsyncDiffObservableList<AccountListItemViewModel>? = null
        // 21 is 16|4|1 and 30 is 16|8|4|2. For example, if only isLoading changed, flags are 1: 1
        // and 21 is nonzero, so the indicator updates, while 1 and 30 is zero, so the adapter is
        // left alone.
        if (dirtyFlags and 31L != 0L) {
            if (dirtyFlags and 21L != 0L) {

                // With no view model the registration for field 0 is dropped and vmIsLoadingGet
                // stays false, so refreshing is switched off.
                val vmIsLoading = if (vm != null) vm.isLoading else null

                updateRegistration(0, vmIsLoading)
                if (vmIsLoading != null) vmIsLoadingGet = vmIsLoading.get()
            }
            // A new item binding (bit 8) also re-reads vm.accounts, because the adapter call needs
            // both values together.
            if (dirtyFlags and 30L != 0L) {

                vmAccountsItems = if (vm != null) vm.accounts else null

                updateRegistration(1, vmAccountsItems)
            }
        }
        // 20 is 16|4, so the included view gets the model only on full invalidation or when a new
        // model is set.
        if (dirtyFlags and 20L != 0L) {
            this.mboundView31.setVm(vm)
        }
        // Bit 16 is set only by invalidateAll, so fixed sizing, the divider and the refresh
        // listener are applied on the first pass and after any later invalidateAll.
        if (dirtyFlags and 16L != 0L) {
            this.rvOrganizations.setHasFixedSize(true)
            val dividerSeparator = DividerItemDecoration(this.rvOrganizations.context, DividerItemDecoration.VERTICAL)
            this.rvOrganizations.addItemDecoration(dividerSeparator)
            this.srlRefresh.setOnRefreshListener(this.mCallback39)
        }
        if (dirtyFlags and 30L != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.rvOrganizations, binding, vmAccountsItems, null, null, null, null)
        }
        if (dirtyFlags and 21L != 0L) {

            // region Обновление

            srlRefresh.isRefreshing = vmIsLoadingGet

            // endregion
        }
        // Runs on every pass, even when none of this binding's bits were set.
        this.mboundView31.executeBindingsInternal()
    }

    override fun _internalCallbackOnRefresh(sourceId: Int)
    {
        // The sourceId is not consulted, and without a view model a pull to refresh does nothing.
        val vm = mVm ?: return
        vm.loadAccounts(DataFetchStrategy.Remote)
    }

    // region Binding

    override fun setBinding(binding: ItemBinding<AccountListItemViewModel>?)
    {
        this.mBinding = binding
        synchronized(this)
        {
            // Bit 8 is set, and notifyPropertyChanged(1) uses the id that setVariable routes to
            // this setter.
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    // endregion

    companion object {

        // region Includes

        private val sIncludes: ViewDataBinding.IncludedLayouts

        private val sViewsWithIds: SparseIntArray

        /**
         * Records that layout position 3 includes view_account_list_empty at binding index 5, and
         * maps the toolbar id to index 6; mapBindings uses both to fill its 7 slots.
         */
        init
        {
            this.sIncludes = ViewDataBinding.IncludedLayouts(7)
            this.sIncludes.setIncludes(3, arrayOf("view_account_list_empty"), intArrayOf(5), intArrayOf(R.layout.view_account_list_empty))
            this.sViewsWithIds = SparseIntArray()
            this.sViewsWithIds.put(R.id.toolbar, 6)
        }

        // endregion

    }
}
