/*
 * Keeps the document screen's views in step with a DocumentViewModel. Each observable the view
 * model exposes owns one bit of mDirtyFlags, a change sets that bit, and executeBindings later
 * re-reads only the affected observables and pushes their values into the views. The view model
 * must be given through setVm or setVariable before anything but the click listeners is filled in;
 * with a null view model every read stays null or false. Two click listeners send control back to
 * the view model, either running the current error's action or asking its store to open suitable
 * apps. Every access to mDirtyFlags is guarded by synchronized(this).
 */
package ru.brirolor.extern.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

import java.net.URI

import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.setDocumentTypeIcon
import ru.brirolor.extern.extensions.setIsGone
import ru.brirolor.extern.extensions.setIsVisible
import ru.brirolor.extern.generated.callback.OnClickListener
import ru.brirolor.extern.presentation.document.DocumentError
import ru.brirolor.extern.presentation.document.DocumentViewModel
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.feature.documentflow.domain.DocumentAction
import ru.brirolor.livedata.ObservableString

/**
 * The base class receives slots 12 and 13 of the bindings array as the photo view and the toolbar.
 * The 6 is the number of observable registration slots, ids 0 to 5, used by updateRegistration and
 * onFieldChange.
 */
open class FragmentDocumentBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentDocumentBinding(bindingComponent, root, 6, bindings[12]as PhotoView, bindings[13]as Toolbar), OnClickListener.Listener {

	/**
	 * Bits of pending work: 0x1 to 0x20 are isLoading, title, loadingError, documentType,
	 * documentState and documentImagePath, 0x40 is a new view model and 0x80 a full refresh. It
	 * starts at -1 (all bits set), but invalidateAll in init replaces that with 0x80.
	 */
	@JvmField
	var mDirtyFlags: Long = -1L

	@JvmField
	val mboundView0: CoordinatorLayout

	@JvmField
	val mboundView1: AppBarLayout

	@JvmField
	val mboundView10: MaterialButton

	@JvmField
	val mboundView11: FrameLayout

	@JvmField
	val mboundView2: LinearLayout

	@JvmField
	val mboundView3: TextView

	@JvmField
	val mboundView4: TextView

	@JvmField
	val mboundView5: MaterialButton

	@JvmField
	val mboundView6: LinearLayout

	@JvmField
	val mboundView7: LinearLayout

	@JvmField
	val mboundView8: AppCompatImageView

	@JvmField
	val mboundView9: TextView

	/**
	 * Listener ids 1 and 2 select the branch in _internalCallbackOnClick: mCallback40 goes on the
	 * error action button mboundView5, and mCallback41 goes on mboundView10.
	 */
	@JvmField
	val mCallback40: View.OnClickListener

	@JvmField
	val mCallback41: View.OnClickListener

	/**
	 * mapBindings fills a 14-slot array from the view tree, and sViewsWithIds gives the toolbar
	 * its slot.
	 */
	constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)) {
	}

	/**
	 * Clears the view tags and stores the binding on the root under R.id.dataBinding. It ends with
	 * invalidateAll so that the first pass binds every view.
	 */
	init{
		this.documentFilePhotoView.setTag(null);
		this.mboundView0 = bindings[0] as CoordinatorLayout;
		this.mboundView0.setTag(null);
		this.mboundView1 = bindings[1] as AppBarLayout;
		this.mboundView1.setTag(null);
		this.mboundView10 = bindings[10] as MaterialButton;
		this.mboundView10.setTag(null);
		this.mboundView11 = bindings[11] as FrameLayout;
		this.mboundView11.setTag(null);
		this.mboundView2 = bindings[2] as LinearLayout;
		this.mboundView2.setTag(null);
		this.mboundView3 = bindings[3] as TextView;
		this.mboundView3.setTag(null);
		this.mboundView4 = bindings[4] as TextView;
		this.mboundView4.setTag(null);
		this.mboundView5 = bindings[5] as MaterialButton;
		this.mboundView5.setTag(null);
		this.mboundView6 = bindings[6] as LinearLayout;
		this.mboundView6.setTag(null);
		this.mboundView7 = bindings[7] as LinearLayout;
		this.mboundView7.setTag(null);
		this.mboundView8 = bindings[8] as AppCompatImageView;
		this.mboundView8.setTag(null);
		this.mboundView9 = bindings[9] as TextView;
		this.mboundView9.setTag(null);
		root.setTag(R.id.dataBinding, this)
		this.mCallback40 = OnClickListener(this, 1)
		this.mCallback41 = OnClickListener(this, 2)
		this.invalidateAll()
	}

	/**
	 * mVm is read at click time, so a click before setVm, or after the view model is set to null,
	 * does nothing.
	 */
	final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?){
		when(sourceId){
			1 ->
				{
					// The actionHandler runs only when the view model, the error field, the
					// current error and the handler are all non-null.
					val vm = mVm
					if(vm != null){
						val vmLoadingError = vm.loadingError
						if(vmLoadingError != null){
							val error = vmLoadingError.get()
							if(error != null){
								val actionHandler = error.actionHandler
								if(actionHandler != null){
									actionHandler.invoke()
								}
							}
						}
					}
				}
			2 ->
				{
					val vm = mVm
					if(vm != null){
						vm.store.proceed(DocumentAction.NavigateSuitableApps)
					}
				}
		}
	}

	/**
	 * The pending bits are taken and cleared under the lock, and the pass then works on the local
	 * copy. A change that arrives during the pass therefore sets fresh bits for the next pass.
	 */
	override fun executeBindings(){
		var dirtyFlags = 0L
		synchronized(this)
		{
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0
		}
		val vm = mVm
		var vmIsLoading : ObservableBoolean? = null
		var isLoading = false
		var vmTitle : ObservableField<String>? = null
		var vmTitleField : String? = null
		var vmLoadingError : ObservableField<DocumentError>? = null
		var vmLoadingErrorMValue : DocumentError? = null
		var vmLoadingErrorMValueTitle : String? = null
		var vmLoadingErrorMValueMessage : String? = null
		var vmLoadingErrorMValueAction : String? = null
		var vmLoadingErrorMValueNull = false
		var vmDocumentType : ObservableField<DocumentFileMimeType>? = null
		var vmDocumentState : ObservableField<DocumentDecryptedState>? = null
		var vmDocumentTypeMValue : DocumentFileMimeType? = null
		var vmDocumentStateMValue : DocumentDecryptedState? = null
		var vmDocumentImagePath : ObservableField<URI>? = null
		var vmDocumentImagePathMValue : URI? = null
		var isLoadingOrError = false
		var mboundView7Boolean = false
		var mboundView11Boolean = false
		// Each block re-reads an observable only when its own bit, 0x40 or 0x80 is set.
		// updateRegistration ties that slot to the current object, so later changes reach
		// onFieldChange.
		if ((dirtyFlags and 0xffL) != 0L) {
			if ((dirtyFlags and 0xe5L) != 0L) {
				if (vm != null) {
					// read vm.isLoading
					vmIsLoading = vm.isLoading
				}
				updateRegistration(0, vmIsLoading)
				if (vmIsLoading != null) {
					// read vm.isLoading.get()
					isLoading = vmIsLoading.get()
				}
				// 0x800 records loading and 0x400 records not loading; only the not-loading case
				// checks the error below.
				if (isLoading) {
					dirtyFlags = dirtyFlags or 0x800L
				}
				else {
					dirtyFlags = dirtyFlags or 0x400L
				}
			}
			if ((dirtyFlags and 0xc2L) != 0L) {
				if (vm != null) {
					// read vm.title
					vmTitle = vm.title
				}
				updateRegistration(1, vmTitle)
				if (vmTitle != null) {
					// read vm.title.get()
					vmTitleField = vmTitle.get()
				}
			}
			if ((dirtyFlags and 0xc4L) != 0L) {
				if (vm != null) {
					// read vm.loadingError
					vmLoadingError = vm.loadingError
				}
				updateRegistration(2, vmLoadingError)
				if (vmLoadingError != null) {
					// read vm.loadingError.get()
					vmLoadingErrorMValue = vmLoadingError.get()
				}


				if (vmLoadingErrorMValue != null) {
					// read vm.loadingError.get().action
					vmLoadingErrorMValueAction = vmLoadingErrorMValue.action
					// read vm.loadingError.get().title
					vmLoadingErrorMValueTitle = vmLoadingErrorMValue.title
					// read vm.loadingError.get().message
					vmLoadingErrorMValueMessage = vmLoadingErrorMValue.message
				}


				vmLoadingErrorMValueNull = vmLoadingErrorMValue == null
			}
			if ((dirtyFlags and 0xd8L) != 0L) {
				if (vm != null) {
					// read vm.documentType
					vmDocumentType = vm.documentType
					// read vm.documentState
					vmDocumentState = vm.documentState
				}
				updateRegistration(3, vmDocumentType)
				updateRegistration(4, vmDocumentState)
				if (vmDocumentType != null) {
					// read vm.documentType.get()
					vmDocumentTypeMValue = vmDocumentType.get()
				}
				if (vmDocumentState != null) {
					// read vm.documentState.get()
					vmDocumentStateMValue = vmDocumentState.get()
				}
			}
			if ((dirtyFlags and 0xe0L) != 0L) {
				if (vm != null) {
					// read vm.documentImagePath
					vmDocumentImagePath = vm.documentImagePath
				}
				updateRegistration(5, vmDocumentImagePath)
				if (vmDocumentImagePath != null) {
					// read vm.documentImagePath.get()
					vmDocumentImagePathMValue = vmDocumentImagePath.get()
				}
			}
		}

		// 0x400: not loading, so the error state decides
		if ((dirtyFlags and 0x400L) != 0L) {
			if (vm != null) {
				// read vm.loadingError
				vmLoadingError = vm.loadingError
			}
			updateRegistration(2, vmLoadingError)
			// read vm.loadingError.get() != null
			isLoadingOrError = (if(vmLoadingError != null) vmLoadingError.get() else vmLoadingErrorMValue) != null
		}
		if ((dirtyFlags and 0xe5L) != 0L) {
			if (isLoading) {
				isLoadingOrError = true
			}
			// 0x200 and 0x2000 mean loading or error, and 0x100 and 0x1000 mean content. Example:
			// not loading, no error and an image path set gives 0x100 and 0x1000, so
			// mboundView7Boolean becomes true and mboundView11Boolean false.
			if (isLoadingOrError) {
				dirtyFlags = dirtyFlags or 0x200L or 0x2000L
			}
			else {
				dirtyFlags = dirtyFlags or 0x100L or 0x1000L
			}
		}
		else {
			isLoadingOrError = false
		}
		// This runs only in the content case. mboundView7Boolean is true when an image path exists
		// and mboundView11Boolean is true when it is null, so exactly one of the two is true.
		if ((dirtyFlags and 0x1100L) != 0L) {
			if (vm != null) {
				// read vm.documentImagePath
				vmDocumentImagePath = vm.documentImagePath
			}
			updateRegistration(5, vmDocumentImagePath)
			if (vmDocumentImagePath != null) {
				// read vm.documentImagePath.get()
				vmDocumentImagePathMValue = vmDocumentImagePath.get()
			}
			mboundView7Boolean = (dirtyFlags and 0x1000L) != 0L && vmDocumentImagePathMValue != null
			mboundView11Boolean = (dirtyFlags and 0x100L) != 0L && vmDocumentImagePathMValue == null
		}
		// Loading or an error sets both flags to true, overriding the image check above.
		if ((dirtyFlags and 0xe5L) != 0L) {
			if (isLoadingOrError) {
				mboundView11Boolean = true
				mboundView7Boolean = true
			}
		}
		else {
			mboundView7Boolean = false
			mboundView11Boolean = false
		}


		// Picasso fits and centers the image inside the photo view; a null path skips the load.
		if ((dirtyFlags and 0xe0L) != 0L) {
			if (vmDocumentImagePathMValue != null) {
				Picasso.get().load(vmDocumentImagePathMValue.toString()).fit().centerInside().into(this.documentFilePhotoView, null)
			}
		}
		// Listeners are attached only on a full refresh (0x80), because they never change.
		if ((dirtyFlags and 0x80L) != 0L) {
			this.mboundView10.setOnClickListener(this.mCallback41)
			this.mboundView5.setOnClickListener(this.mCallback40)
		}
		if ((dirtyFlags and 0xe5L) != 0L) {
			setIsGone(this.mboundView11, mboundView11Boolean)
			setIsGone(this.mboundView7, mboundView7Boolean)
		}
		if ((dirtyFlags and 0xc4L) != 0L) {
			// mboundView2 gets true when there is no error. The error's title, message and action
			// text go to mboundView3, mboundView4 and the action button mboundView5.
			setIsGone(this.mboundView2, vmLoadingErrorMValueNull)
			TextViewBindingAdapter.setText(this.mboundView3, vmLoadingErrorMValueTitle)
			TextViewBindingAdapter.setText(this.mboundView4, vmLoadingErrorMValueMessage)
			TextViewBindingAdapter.setText(this.mboundView5, vmLoadingErrorMValueAction)
		}
		if ((dirtyFlags and 0xc1L) != 0L) {
			setIsVisible(this.mboundView6, isLoading)
		}
		if ((dirtyFlags and 0xd8L) != 0L) {
			// The icon depends on both the type and the decryption state, so either bit, 0x8 or
			// 0x10, triggers it.
			setDocumentTypeIcon(this.mboundView8, vmDocumentTypeMValue, vmDocumentStateMValue)
		}
		if ((dirtyFlags and 0xc2L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView9, vmTitleField)
		}
	}

	/**
	 * Returns true while any bit is waiting, including bits set while a pass is running.
	 */
	override fun hasPendingBindings(): Boolean{
		synchronized(this){
			return this.mDirtyFlags != 0L
		}
	}

	/**
	 * Replaces the bits rather than adding to them; 0x80 alone is enough because every block's
	 * mask includes it.
	 */
	override fun invalidateAll(){
		synchronized(this) {
			this.mDirtyFlags = 0x80L
		}
		this.requestRebind()
	}

	/**
	 * localFieldId is the slot given to updateRegistration, from 0 (isLoading) to 5
	 * (documentImagePath). An unknown slot returns false and marks nothing.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean{
		when(localFieldId){
			0 ->
				return onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
			1 ->
				return onChangeVmTitle(`object` as ObservableString?, fieldId)
			2 ->
				return onChangeVmLoadingError(`object` as ObservableField<DocumentError>?, fieldId)
			3 ->
				return onChangeVmDocumentType(`object` as ObservableField<DocumentFileMimeType>?, fieldId)
			4 ->
				return onChangeVmDocumentState(`object` as ObservableField<DocumentDecryptedState>?, fieldId)
			5 ->
				return onChangeVmDocumentImagePath(`object` as ObservableField<URI>?, fieldId)
		}
		return false
	}

	/**
	 * Only fieldId 0, a change of the whole observable, sets the bit; any other id returns false.
	 * The five handlers below follow the same pattern with bits 0x2 to 0x20.
	 */
	private fun onChangeVmIsLoading(vmIsLoading: ObservableBoolean?, localFieldId: Int): Boolean{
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

	private fun onChangeVmTitle(vmTitle: ObservableString?, localFieldId: Int): Boolean{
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

	private fun onChangeVmLoadingError(vmLoadingError: ObservableField<DocumentError>?, localFieldId: Int): Boolean{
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

	private fun onChangeVmDocumentType(vmDocumentType: ObservableField<DocumentFileMimeType>?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x8L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeVmDocumentState(vmDocumentState: ObservableField<DocumentDecryptedState>?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeVmDocumentImagePath(vmDocumentImagePath: ObservableField<URI>?, localFieldId: Int): Boolean{
		when(localFieldId){
			0 -> {
				synchronized(this){
					this.mDirtyFlags = this.mDirtyFlags or 0x20L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Only variable id 6 is accepted; any other id returns false and changes nothing.
	 */
	override public fun setVariable(variableId: Int, variable: Any?): Boolean{
		var variableSet = true
		if (6 == variableId){
			setVm(variable as DocumentViewModel?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * Sets 0x40 so that every block that depends on the view model runs again, then notifies
	 * listeners of property 6 and asks for a rebind.
	 */
	override public fun setVm(Vm: DocumentViewModel?){
		mVm = Vm
		synchronized(this){
			this.mDirtyFlags = this.mDirtyFlags or 0x40L
		}
		this.notifyPropertyChanged(6)
		this.requestRebind()
	}
companion object {

	/**
	 * Maps R.id.toolbar to slot 13, which the constructor passes to the base class as the toolbar.
	 */
	@JvmField
	val sViewsWithIds : SparseIntArray = SparseIntArray()

	init{
		sViewsWithIds.put(R.id.toolbar, 13)
	}
}
}
