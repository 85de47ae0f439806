/*
 * Keeps the document-flow list screen in step with its view model by using a bit mask of pending
 * changes. Setters and observable-change handlers each OR in their own bit and ask for a rebind.
 * executeBindings then takes the mask and clears it under a lock, re-reads only the view-model
 * fields whose bits are set, moves listeners to the current observables and updates the matching
 * views. Three included layouts (empty, error and not-found) sit in one frame; this binding
 * invalidates them, hands them the lifecycle owner and rebinds them along with itself. The filter
 * button click and the pull-to-refresh gesture reach the view model's router and store through
 * numbered callback objects.
 */
package ru.brirolor.extern.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

/**
 * Implements both callback listener interfaces so the click and refresh callback objects can call
 * back into this instance.
 */
public class FragmentDocumentFlowListBindingImpl extends FragmentDocumentFlowListBinding implements ru.brirolor.extern.generated.callback.OnRefreshListener.Listener, ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * The layout has eighteen bound slots in total. Slot 4, the frame layout, hosts three included
     * layouts whose bindings take slots 6, 7 and 8.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(4,
                new String[] {"view_documents_list_empty", "view_documents_list_error", "view_documents_list_not_found"},
                new int[] {6, 7, 8},
                new int[] {R.layout.view_documents_list_empty,
                        R.layout.view_documents_list_error,
                        R.layout.view_documents_list_not_found});
        // Views without binding expressions are found by resource id and placed in slots 9 to 17.
        // The chips, chip group, scroll view and toolbar land here and only reach the base
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.horizontalScrollView, 10);
        sViewsWithIds.put(R.id.cgDocumentFlowFilters, 11);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterReport, 12);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterDemand, 13);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterLetter, 14);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterReconciliation, 15);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterApplication, 16);
        sViewsWithIds.put(R.id.chipDocumentFlowFilterSubmission, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    /**
     * Binding of the included error layout in slot 7. The visibility of its root follows
     * isErrorWithEmptyDocumentsMessageVisible, and it receives the view model as its parent.
     */
    @NonNull
    public final ru.brirolor.extern.databinding.ViewDocumentsListErrorBinding mboundView41;
    /**
     * Binding of the included not-found layout in slot 8. The visibility of its root follows
     * isNotFoundMessageVisible.
     */
    @NonNull
    public final ru.brirolor.extern.databinding.ViewDocumentsListNotFoundBinding mboundView42;
    // listeners
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Both listeners are created once in the constructor and are attached only in a pass where the
     * full-rebind bit 0x200 is set. The click listener carries source id 1 and the refresh
     * listener carries source id 2.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback21;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the root's view tree into an 18-slot array, using the include and id tables above, and
     * then hands that array to the private constructor.
     */
    public FragmentDocumentFlowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentFlowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots that updateRegistration uses (ids 0 to 6). The
        // array indexes cast here must match the slot numbers in the static tables.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (ru.brirolor.extern.databinding.ViewDocumentsListEmptyBinding) bindings[6]
            );
        // Clears the tag that marked each bound view during mapping, once the view has been taken
        // into a field.
        this.appBarLayout2.setTag(null);
        this.documentFlowListCoordinator.setTag(null);
        this.ibDocumentFlowListFilter.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ru.brirolor.extern.databinding.ViewDocumentsListErrorBinding) bindings[7];
        // Makes this binding the parent of each included binding so that their changes and pending
        // work are tied to this one.
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (ru.brirolor.extern.databinding.ViewDocumentsListNotFoundBinding) bindings[8];
        setContainedBinding(this.mboundView42);
        this.rvDocumentFlows.setTag(null);
        this.srlRefresh.setTag(null);
        setContainedBinding(this.viewDocumentFlowListEmpty);
        setRootTag(root);
        // listeners
        mCallback21 = new ru.brirolor.extern.generated.callback.OnRefreshListener(this, 2);
        mCallback20 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. No partial bits are lost, because 0x200
                // appears in every section mask of executeBindings.
                mDirtyFlags = 0x200L;
        }
        // The included layouts are invalidated as well, since their own state is not covered by
        // this mask.
        viewDocumentFlowListEmpty.invalidateAll();
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is non-zero or any included binding reports pending work.
        // The checks run in order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDocumentFlowListEmpty.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((DocumentFlowListViewModel) variable);
        }
        else if (1 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DocumentFlowListViewModel Vm) {
        // Bit 0x80 appears in every section mask that reads the view model. The next pass
        // therefore re-reads all its fields and moves every observable slot to the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Announces the change of variable 6 to listeners on this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel> Binding) {
        // Bit 0x100 only feeds mask 0x3c0, so changing the item binding re-applies nothing but the
        // list adapter.
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to all three included bindings, so they observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        viewDocumentFlowListEmpty.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit map: observed slot n sets bit 1<<n. That gives 0x1 empty message, 0x2 included empty
     * binding, 0x4 not-found, 0x8 filter icon, 0x10 first loading, 0x20 error message and 0x40
     * documents. Bit 0x80 is the view model, 0x100 the item binding and 0x200 a full rebind. An
     * unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEmptyDocumentsMessageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewDocumentFlowListEmpty((ru.brirolor.extern.databinding.ViewDocumentsListEmptyBinding) object, fieldId);
            case 2 :
                return onChangeVmIsNotFoundMessageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsFilterIconChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsFirstRequestLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmIsErrorWithEmptyDocumentsMessageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmDocuments((ru.brirolor.extern.presentation.documentflowlist.DocumentFlowObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEmptyDocumentsMessageVisible(androidx.databinding.ObservableBoolean VmIsEmptyDocumentsMessageVisible, int fieldId) {
        // Only field id 0, meaning the whole observable changed, sets the bit. Returning true asks
        // for a rebind, and false leaves the event ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDocumentFlowListEmpty(ru.brirolor.extern.databinding.ViewDocumentsListEmptyBinding ViewDocumentFlowListEmpty, int fieldId) {
        // Bit 0x2 is outside the 0x3fd gate and outside every section mask. A change reported here
        // therefore re-reads nothing, and the pass only runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsNotFoundMessageVisible(androidx.databinding.ObservableBoolean VmIsNotFoundMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFilterIconChecked(androidx.databinding.ObservableBoolean VmIsFilterIconChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFirstRequestLoading(androidx.databinding.ObservableBoolean VmIsFirstRequestLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsErrorWithEmptyDocumentsMessageVisible(androidx.databinding.ObservableBoolean VmIsErrorWithEmptyDocumentsMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only feeds mask 0x3c0, so a change in the document list re-applies the adapter and
     * nothing else.
     */
    private boolean onChangeVmDocuments(ru.brirolor.extern.presentation.documentflowlist.DocumentFlowObservableList VmDocuments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is taken and cleared in one locked step. Changes that arrive while the views
        // are being updated set new bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsEmptyDocumentsMessageVisibleGet = false;
        // The view model and the item binding are read once, so the whole pass uses the same
        // instances even if a setter runs in the meantime.
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsEmptyDocumentsMessageVisible = null;
        boolean vmIsNotFoundMessageVisibleGet = false;
        androidx.databinding.ObservableBoolean vmIsFilterIconChecked = null;
        boolean vmIsFilterIconCheckedGet = false;
        android.graphics.drawable.Drawable vmIsFilterIconCheckedImbDocumentFlowListFilterAndroidAttrSrcImbDocumentFlowListFilterJavaLangObjectNullmIsFilterIconCheckedComGoogleAndroidMaterialChipChipGetAnd1Imb = null;
        androidx.databinding.ObservableBoolean vmIsFirstRequestLoading = null;
        boolean vmIsFirstRequestLoadingGet = false;
        boolean vmIsErrorWithEmptyDocumentsMessageVisibleGet = false;
        androidx.databinding.ObservableBoolean vmIsNotFoundMessageVisible = null;
        androidx.databinding.ObservableBoolean vmIsErrorWithEmptyDocumentsMessageVisible = null;
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowObservableList vmDocuments = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel> binding = mBinding;

        // Gate 0x3fd covers every bit except 0x2, so a pass caused only by the included empty
        // binding reads nothing from the model.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {


                if (vm != null) {
                    // read vm.isEmptyDocumentsMessageVisible
                    vmIsEmptyDocumentsMessageVisible = vm.isEmptyDocumentsMessageVisible;
                }
                // Moves observable slot 0 to the current field and drops the listener on any
                // earlier observable. With a null model the slot gets null, and the flag stays
                // false.
                updateRegistration(0, vmIsEmptyDocumentsMessageVisible);


                if (vmIsEmptyDocumentsMessageVisible != null) {
                    // read vm.isEmptyDocumentsMessageVisible.get()
                    vmIsEmptyDocumentsMessageVisibleGet = vmIsEmptyDocumentsMessageVisible.get();
                }
            }
            // Example: if only isFilterIconChecked flips, the mask is 0x8. Then 0x8 & 0x288 is
            // non-zero while every other section mask gives 0, so only the icon is reloaded.
            if ((dirtyFlags & 0x288L) != 0) {


                if (vm != null) {
                    // read vm.isFilterIconChecked
                    vmIsFilterIconChecked = vm.isFilterIconChecked;
                }
                updateRegistration(3, vmIsFilterIconChecked);


                if (vmIsFilterIconChecked != null) {
                    // read vm.isFilterIconChecked.get()
                    vmIsFilterIconCheckedGet = vmIsFilterIconChecked.get();
                }
            // Records the branch taken, 0x800 for checked and 0x400 for unchecked, in the local
            // copy of the mask only.
            if((dirtyFlags & 0x288L) != 0) {
                if(vmIsFilterIconCheckedGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                    // A checked flag selects ic_document_flow_list_filter_checked, and anything
                    // else selects ic_document_flow_list_filter, so a null model shows the
                    // unchecked icon.
                    vmIsFilterIconCheckedImbDocumentFlowListFilterAndroidAttrSrcImbDocumentFlowListFilterJavaLangObjectNullmIsFilterIconCheckedComGoogleAndroidMaterialChipChipGetAnd1Imb = androidx.appcompat.content.res.AppCompatResources.getDrawable(ibDocumentFlowListFilter.getContext(), vmIsFilterIconCheckedGet ? R.drawable.ic_document_flow_list_filter_checked : R.drawable.ic_document_flow_list_filter);
            }
            // The loading flag is re-read for a full rebind, a new model or a change in slot 4
            // (mask 0x290).
            if ((dirtyFlags & 0x290L) != 0) {


                if (vm != null) {
                    // read vm.isFirstRequestLoading
                    vmIsFirstRequestLoading = vm.isFirstRequestLoading;
                }
                updateRegistration(4, vmIsFirstRequestLoading);


                if (vmIsFirstRequestLoading != null) {
                    // read vm.isFirstRequestLoading.get()
                    vmIsFirstRequestLoadingGet = vmIsFirstRequestLoading.get();
                }
            }
            // The error-message flag is re-read for a full rebind, a new model or a change in slot
            // 5 (mask 0x2a0).
            if ((dirtyFlags & 0x2a0L) != 0) {


                if (vm != null) {
                    // read vm.isErrorWithEmptyDocumentsMessageVisible
                    vmIsErrorWithEmptyDocumentsMessageVisible = vm.isErrorWithEmptyDocumentsMessageVisible;
                }
                updateRegistration(5, vmIsErrorWithEmptyDocumentsMessageVisible);


                if (vmIsErrorWithEmptyDocumentsMessageVisible != null) {
                    // read vm.isErrorWithEmptyDocumentsMessageVisible.get()
                    vmIsErrorWithEmptyDocumentsMessageVisibleGet = vmIsErrorWithEmptyDocumentsMessageVisible.get();
                }
            }
            // The not-found flag is re-read for a full rebind, a new model or a change in slot 2
            // (mask 0x284).
            if ((dirtyFlags & 0x284L) != 0) {


                if (vm != null) {
                    // read vm.isNotFoundMessageVisible
                    vmIsNotFoundMessageVisible = vm.isNotFoundMessageVisible;
                }
                updateRegistration(2, vmIsNotFoundMessageVisible);


                if (vmIsNotFoundMessageVisible != null) {
                    // read vm.isNotFoundMessageVisible.get()
                    vmIsNotFoundMessageVisibleGet = vmIsNotFoundMessageVisible.get();
                }
            }
            // The document list is re-read when the item binding, the model or the list changes,
            // because the adapter needs both the binding and the list.
            if ((dirtyFlags & 0x3c0L) != 0) {


                if (vm != null) {
                    // read vm.documents
                    vmDocuments = vm.documents;
                }
                updateRegistration(6, vmDocuments);
            }
        }
        // Only a full rebind attaches the click and refresh listeners and marks the list as
        // fixed-size. Setting a new model alone does not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ibDocumentFlowListFilter.setOnClickListener(mCallback20);
            this.rvDocumentFlows.setHasFixedSize(true);
            this.srlRefresh.setOnRefreshListener(mCallback21);
        }
        // The icon is replaced only when mask 0x288 hit, using the drawable resolved against the
        // button's own context.
        if ((dirtyFlags & 0x288L) != 0) {

            this.ibDocumentFlowListFilter.setImageDrawable(vmIsFilterIconCheckedImbDocumentFlowListFilterAndroidAttrSrcImbDocumentFlowListFilterJavaLangObjectNullmIsFilterIconCheckedComGoogleAndroidMaterialChipChipGetAnd1Imb);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Passes the error flag for the included error layout's root to DateKt.setIsVisible.
            // The flag is false whenever the model or its field is null.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView41.getRoot(), vmIsErrorWithEmptyDocumentsMessageVisibleGet);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The error layout receives the model as its parent variable whenever the model
            // changes or everything is invalidated.
            this.mboundView41.setParent(vm);
        }
        // The not-found layout's root follows the flag read under the same mask 0x284.
        if ((dirtyFlags & 0x284L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView42.getRoot(), vmIsNotFoundMessageVisibleGet);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            // Rebuilds the list adapter from the item binding and the current documents. The four
            // trailing arguments are passed as null.
            ru.brirolor.extern.presentation.documentflowlist.DocumentFlowsAdapterViewBindingsKt.setAdapter(this.rvDocumentFlows, binding, vmDocuments, null, null, null, null);
        }
        // The refresh spinner mirrors isFirstRequestLoading, so a null model or a null field stops
        // it.
        if ((dirtyFlags & 0x290L) != 0) {

            this.srlRefresh.setRefreshing(vmIsFirstRequestLoadingGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The empty-state layout's root follows isEmptyDocumentsMessageVisible, which was read
            // under mask 0x281.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.viewDocumentFlowListEmpty.getRoot(), vmIsEmptyDocumentsMessageVisibleGet);
        }
        // After this binding's own views are done, each included binding runs its own pending
        // work.
        executeBindingsOn(viewDocumentFlowListEmpty);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel vm = mVm;



        // The model is read once. A click with no model set is dropped. Otherwise the model's
        // router navigates to the DocumentFlowFilters screen, and sourceId is not consulted.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.router.navigateTo(ru.brirolor.extern.presentation.Screens.DocumentFlowFilters.INSTANCE);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {

        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel vm = mVm;



        // On refresh with a model set, a pagination InitRequest wrapped in a PaginationRequest
        // goes to the model's store. Without a model nothing is sent, and this method does not
        // reset the spinner.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction.PaginationRequest(new ru.brirolor.extern.store.pagination.PaginationAction.InitRequest<>()));
        }
    }
}
