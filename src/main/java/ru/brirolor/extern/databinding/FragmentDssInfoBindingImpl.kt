/*
 * Binds the DSS info screen to a DssInfoViewModel: the info text, an optional hint block and the
 * visibility of the permanent-hide button follow three observables, each with its own bit in
 * mDirtyFlags. Three click listeners act on the view model. One leaves the screen, one asks the
 * store to show the DSS order form, and one records an analytics event, turns the banner off,
 * stores that choice for the current account and leaves. executeBindings refreshes only the views
 * whose bits are set, and 0x8 (new view model) or 0x10 (full refresh) forces all of them.
 */
package ru.brirolor.extern.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.extensions.setIsGone
import ru.brirolor.extern.extensions.setIsVisible
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.dss.DssInfoViewModel
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAction
import ru.brirolor.livedata.ObservableString

/**
 * Eight slots of the bindings array become the base class's named views. The 3 is the number of
 * observable slots used by updateRegistration.
 */
open class FragmentDssInfoBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentDssInfoBinding(bindingComponent, root, 3, bindings[2]as TextView, bindings[8]as TextView, bindings[4]as MaterialButton, bindings[9]as ImageView, bindings[7]as LinearLayout, bindings[10]as CircularProgressIndicator, bindings[3]as MaterialButton, bindings[1]as AppCompatImageView), OnClickListener.Listener {

	/**
	 * 0x1 is isPermanentHideAvailable, 0x2 additionalDescriptionHint, 0x4 dssInfoText, 0x8 the
	 * view model and 0x10 a full refresh. invalidateAll in init replaces the starting -1 with
	 * 0x10.
	 */
	@JvmField
	var mDirtyFlags: Long = -1L

	@JvmField
	val mboundView0: FrameLayout

	@JvmField
	val mboundView5: LinearLayout

	@JvmField
	val mboundView6: TextView

	/**
	 * The id given to each OnClickListener picks the branch: 1 is the exit icon, 2 the send button
	 * and 3 the hide-permanently button.
	 */
	@JvmField
	val mCallback32: View.OnClickListener

	@JvmField
	val mCallback30: View.OnClickListener

	@JvmField
	val mCallback31: View.OnClickListener

	/**
	 * mapBindings fills 11 slots, and sViewsWithIds supplies slots 7 to 10.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)) {
	}

	init{
		this.dssInfoDescriptionTV.setTag(null);
		this.dssInfoHidePermanentlyButton.setTag(null);
		this.dssInfoSendButton.setTag(null);
		this.exitDssInfoIV.setTag(null);
		this.mboundView0 = bindings[0] as FrameLayout;
		this.mboundView0.setTag(null);
		this.mboundView5 = bindings[5] as LinearLayout;
		this.mboundView5.setTag(null);
		this.mboundView6 = bindings[6] as TextView;
		this.mboundView6.setTag(null);
		root.setTag(R.id.dataBinding, this)
		this.mCallback32 = OnClickListener(this, 3)
		this.mCallback30 = OnClickListener(this, 1)
		this.mCallback31 = OnClickListener(this, 2)
		this.invalidateAll()
	}

	/**
	 * mVm is read at click time, so with no view model set, a click does nothing.
	 */
	final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?){
		when(sourceId){
			1 ->
				{
					val vm = mVm
					if(vm != null){
						vm.router.exit()
					}
				}
			2 ->
				{
					val vm = mVm
					if(vm != null){
						vm.store.proceed(DssCertificateRequestAction.ShowDssOrderForm)
					}
				}
			3 ->
				{
					val vm = mVm
					if(vm != null){
						vm.analytics.trackEventInternal(AnalyticsEvent.DssBannerHidePermanently, emptyMap())
						// hide the banner and remember the choice for the current account
						val dssCryptoInteractor = vm.dssCryptoInteractor
						dssCryptoInteractor.store.proceed(DocumentFlowListGeneralAction.SetDssBannerVisibilityState(false))
						val accountId = dssCryptoInteractor.sessionInteractor.accountId
						val dssSettingsRepository = dssCryptoInteractor.dssSettingsRepository
						// The key is the account id followed by a fixed suffix, so each account
						// keeps its own setting.
						dssSettingsRepository.preferences.putBoolean(accountId + "_dss_banner_permanent_visible", false)
						vm.router.exit()
					}
				}
		}
	}

	/**
	 * Pending bits are taken and cleared under the lock before any view is touched, so changes
	 * made during the pass wait for the next one.
	 */
	override fun executeBindings(){
		var dirtyFlags = 0L
		synchronized(this)
		{
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0
		}
		val vm = mVm
		var vmDssInfoText : ObservableField<String>? = null
		var lambdaMValueIsEmpty = false
		var vmIsPermanentHideAvailable : ObservableBoolean? = null
		var vmIsPermanentHideAvailableMValue = false
		var vmAdditionalDescriptionHint : ObservableField<String>? = null
		var vmAdditionalDescriptionHintMValue : String? = null
		var vmDssInfoTextField : String? = null
		var vmAdditionalDescriptionHintMValueField : String? = null
		// Masks 0x19, 0x1a and 0x1c each combine one observable's bit with 0x8 and 0x10.
		if ((dirtyFlags and 0x19L) != 0L) {
			if (vm != null) {
				// read vm.isPermanentHideAvailable
				vmIsPermanentHideAvailable = vm.isPermanentHideAvailable
			}
			updateRegistration(0, vmIsPermanentHideAvailable)
			if (vmIsPermanentHideAvailable != null) {
				// read vm.isPermanentHideAvailable.get()
				vmIsPermanentHideAvailableMValue = vmIsPermanentHideAvailable.get()
			}
		}
		if ((dirtyFlags and 0x1aL) != 0L) {
			if (vm != null) {
				// read vm.additionalDescriptionHint
				vmAdditionalDescriptionHint = vm.additionalDescriptionHint
			}
			updateRegistration(1, vmAdditionalDescriptionHint)
			if (vmAdditionalDescriptionHint != null) {
				// read vm.additionalDescriptionHint.get()
				vmAdditionalDescriptionHintMValue = vmAdditionalDescriptionHint.get()
			}


			// A null hint leaves lambdaMValueIsEmpty false, so mboundView5 gets false along with
			// null text. Only an empty string gives true: "" gives true and "abc" gives false.
			if (vmAdditionalDescriptionHintMValue != null) {
				// read vm.additionalDescriptionHint.get().isEmpty()
				lambdaMValueIsEmpty = vmAdditionalDescriptionHintMValue.isEmpty()
			}
			vmAdditionalDescriptionHintMValueField = vmAdditionalDescriptionHintMValue
		}
		if ((dirtyFlags and 0x1cL) != 0L) {
			if (vm != null) {
				// read vm.dssInfoText
				vmDssInfoText = vm.dssInfoText
			}
			updateRegistration(2, vmDssInfoText)
			if (vmDssInfoText != null) {
				// read vm.dssInfoText.get()
				vmDssInfoTextField = vmDssInfoText.get()
			}
		}

		// Listeners are set only on a full refresh, as they do not depend on the view model's
		// values.
		if ((dirtyFlags and 0x10L) != 0L) {
			this.dssInfoHidePermanentlyButton.setOnClickListener(this.mCallback32)
			this.dssInfoSendButton.setOnClickListener(this.mCallback31)
			this.exitDssInfoIV.setOnClickListener(this.mCallback30)
		}
		if ((dirtyFlags and 0x1cL) != 0L) {
			TextViewBindingAdapter.setText(this.dssInfoDescriptionTV, vmDssInfoTextField)
		}
		if ((dirtyFlags and 0x19L) != 0L) {
			setIsVisible(this.dssInfoHidePermanentlyButton, vmIsPermanentHideAvailableMValue)
		}
		if ((dirtyFlags and 0x1aL) != 0L) {
			// The hint block's flag and its text come from the same read, so they always match.
			setIsGone(this.mboundView5, lambdaMValueIsEmpty)
			TextViewBindingAdapter.setText(this.mboundView6, vmAdditionalDescriptionHintMValueField)
		}
	}

	override fun hasPendingBindings(): Boolean{
		synchronized(this){
			return this.mDirtyFlags != 0L
		}
	}

	/**
	 * Setting 0x10 alone is enough, because every mask in executeBindings includes it.
	 */
	override fun invalidateAll(){
		synchronized(this) {
			this.mDirtyFlags = 0x10L
		}
		this.requestRebind()
	}

	/**
	 * localFieldId matches the slot given to updateRegistration: 0 is hide availability, 1 the
	 * hint and 2 the info text. An unknown slot returns false.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean{
		when(localFieldId){
			0 ->
				return onChangeVmIsPermanentHideAvailable(`object` as ObservableBoolean?, fieldId)
			1 ->
				return onChangeVmAdditionalDescriptionHint(`object` as ObservableString?, fieldId)
			2 ->
				return onChangeVmDssInfoText(`object` as ObservableString?, fieldId)
		}
		return false
	}

	/**
	 * Only fieldId 0, a change of the whole object, sets the bit; other ids are ignored. The next
	 * two handlers do the same for 0x2 and 0x4.
	 */
	private fun onChangeVmIsPermanentHideAvailable(vmIsPermanentHideAvailable: ObservableBoolean?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x1L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeVmAdditionalDescriptionHint(vmAdditionalDescriptionHint: ObservableString?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x2L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeVmDssInfoText(vmDssInfoText: ObservableString?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x4L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Only variable id 6 is accepted; any other id returns false.
	 */
	override public fun setVariable(variableId: Int, variable: Any?): Boolean{
		var variableSet = true
		if (6 == variableId){
			setVm(variable as DssInfoViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * Sets 0x8 so that all three observable blocks re-read from the new view model, then notifies
	 * property 6 and requests a rebind.
	 */
	override public fun setVm(Vm: DssInfoViewModel?){
		mVm = Vm
		synchronized(this){
			this.mDirtyFlags = this.mDirtyFlags or 0x8L
		}
		this.notifyPropertyChanged(6)
		this.requestRebind()
	}
companion object {

	/**
	 * Maps four view ids to slots 7 to 10, which the constructor passes to the base class.
	 */
	@JvmField
	val sViewsWithIds : SparseIntArray = SparseIntArray()

	init{
		sViewsWithIds.put(R.id.dssInfoLinear, 7)
		sViewsWithIds.put(R.id.dssInfoHeaderTV, 8)
		sViewsWithIds.put(R.id.dssInfoImage, 9)
		sViewsWithIds.put(R.id.dssInfoProgressBar, 10)
	}
}
}
