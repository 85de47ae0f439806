/*
 * Binds a document-flow filter screen layout to the DocumentFlowFiltersViewModel held in mVm. The
 * constructor resolves views from the layout root, creates nine click listeners and marks the
 * whole binding dirty. Later changes arrive in two ways: setVm sets bit 0x4000, and onFieldChange
 * maps each of 14 observable slots to one bit of mDirtyFlags; both then request a rebind.
 * executeBindings takes and clears the dirty bits under the lock, rereads only the observables
 * whose bits are set, re-registers them and pushes their values into text and visibility setters.
 * Clicks come back through _internalCallbackOnClick, which dispatches on a source id to store
 * actions or router navigation.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;
import ru.brirolor.livedata.ObservableString;

/**
 * Implements the callback listener interface so that every click listener built in the constructor
 * can route back to _internalCallbackOnClick on this same instance.
 */
public class FragmentDocumentFlowFiltersBindingImpl extends FragmentDocumentFlowFiltersBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no bound expression to their slots in the bindings array,
        // indices 20 to 25, after the bound views at 0 to 19. This lets mapBindings still fill
        // those slots for the super constructor, even though executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.documentFlowFiltersToolbar, 20);
        sViewsWithIds.put(R.id.documentFlowDocumentTypeArrow, 21);
        sViewsWithIds.put(R.id.documentFlowOrganizationArrow, 22);
        sViewsWithIds.put(R.id.documentFlowControlUnitArrow, 23);
        sViewsWithIds.put(R.id.documentFlowFiltersDateTitle, 24);
        sViewsWithIds.put(R.id.documentFlowFiltersDatesSeparator, 25);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Progress bar at bindings index 18; its only binding is isTotalCountLoading, bit 0x40.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView18;
    /**
     * Button at index 2. It takes click id 1, which resets the temp filters, and its visibility
     * follows isClearVisible, bit 0x100.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView2;
    /**
     * Rows at indices 3, 6 and 9 have no bound values, only click ids 2, 3 and 4, each of which
     * navigates through the router.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * The suffix of each mCallbackN differs from the source id it carries, which is always N minus
     * 3: mCallback6 is built with id 3, and mCallback12 with id 9.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Passes 26 as the number of view slots, so the bindings array spans indices 0 to 25;
     * sViewsWithIds supplies the slots for untagged views.
     */
    public FragmentDocumentFlowFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentDocumentFlowFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots, matching cases 0 to 13 in onFieldChange. The
        // casts pick views out of bindings by index, so the layout and these indices must change
        // together.
        super(bindingComponent, root, 14
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[15]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each resolved view has its tag reset to null; the mboundView fields below are assigned
        // from bindings and cleared the same way.
        this.btnProceed.setTag(null);
        this.documentFlowControlUnitTitle.setTag(null);
        this.documentFlowControlUnitValue.setTag(null);
        this.documentFlowDocumentTypeTitle.setTag(null);
        this.documentFlowDocumentTypeValue.setTag(null);
        this.documentFlowFiltersDateFrom.setTag(null);
        this.documentFlowFiltersDateFromCancelImage.setTag(null);
        this.documentFlowFiltersDateFromText.setTag(null);
        this.documentFlowFiltersDateTo.setTag(null);
        this.documentFlowFiltersDateToCancelImage.setTag(null);
        this.documentFlowFiltersDateToText.setTag(null);
        this.documentFlowOrganizationTitle.setTag(null);
        this.documentFlowOrganizationValue.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties root to this binding object, so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback11 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 8);
        // The second argument is the source id that _internalCallbackOnClick switches on; this
        // one, id 3, ends in navigating to the organization filter screen.
        mCallback6 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 3);
        mCallback12 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 9);
        mCallback9 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 6);
        mCallback5 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 2);
        mCallback8 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 5);
        mCallback4 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        mCallback10 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 7);
        mCallback7 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 4);
        // Runs after the listeners exist, because the first executeBindings pass, triggered by bit
        // 0x8000, attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only bit 0x8000 is set, yet every mask checked in
                // executeBindings includes 0x8000, so one pass rereads all 14 observables and
                // reattaches the click listeners.
                mDirtyFlags = 0x8000L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until executeBindings clears the bits, including the
            // initial state set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised, and it must carry a DocumentFlowFiltersViewModel or
        // null, or the cast throws; any other id leaves state untouched and returns false.
        if (6 == variableId) {
            setVm((ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel Vm) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new object. Null is allowed: texts then bind as null and visibility flags as false.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4000 is part of every observable mask, 0xc001 through 0xe000, so all values
            // are reread. It does not reattach listeners, which needs 0x8000.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding under the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot k
        // sets bit 1<<k; for example slot 6, isTotalCountLoading, sets 0x40. Unknown slots return
        // false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsControlUnitVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDocumentTypeText((ObservableString) object, fieldId);
            case 2 :
                return onChangeVmApplyButtonText((ObservableString) object, fieldId);
            case 3 :
                return onChangeVmIsDateFromVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmIsDateToVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmControlUnitText((ObservableString) object, fieldId);
            case 6 :
                return onChangeVmIsTotalCountLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmIsOrganizationTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmIsClearVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmIsApplyVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmDateToText((ObservableString) object, fieldId);
            case 11 :
                return onChangeVmOrganizationText((ObservableString) object, fieldId);
            case 12 :
                return onChangeVmIsDocumentTypeTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmDateFromText((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange helper below follows one pattern: only fieldId 0 sets its bit and returns
     * true to report that the change was handled. Any other fieldId returns false and marks
     * nothing.
     */
    private boolean onChangeVmIsControlUnitVisible(androidx.databinding.ObservableBoolean VmIsControlUnitVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDocumentTypeText(ObservableString VmDocumentTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmApplyButtonText(ObservableString VmApplyButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDateFromVisible(androidx.databinding.ObservableBoolean VmIsDateFromVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDateToVisible(androidx.databinding.ObservableBoolean VmIsDateToVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmControlUnitText(ObservableString VmControlUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the one that later drives the progress bar mboundView18.
     */
    private boolean onChangeVmIsTotalCountLoading(androidx.databinding.ObservableBoolean VmIsTotalCountLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsOrganizationTitleVisible(androidx.databinding.ObservableBoolean VmIsOrganizationTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 later drives the visibility of mboundView2, the button with click id 1.
     */
    private boolean onChangeVmIsClearVisible(androidx.databinding.ObservableBoolean VmIsClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsApplyVisible(androidx.databinding.ObservableBoolean VmIsApplyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDateToText(ObservableString VmDateToText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrganizationText(ObservableString VmOrganizationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDocumentTypeTitleVisible(androidx.databinding.ObservableBoolean VmIsDocumentTypeTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds only the date-from text; executeBindings checks it with mask 0xe000.
     */
    private boolean onChangeVmDateFromText(ObservableString VmDateFromText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A change that lands while this method runs
            // sets fresh bits and causes another pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, and views receive these defaults when mVm or an
        // observable is null. A skipped block never leaks a default, because each setter uses the
        // same mask as its read.
        androidx.databinding.ObservableBoolean vmIsControlUnitVisible = null;
        boolean vmIsControlUnitVisibleGet = false;
        ObservableString vmDocumentTypeText = null;
        java.lang.String vmDocumentTypeTextGet = null;
        ObservableString vmApplyButtonText = null;
        java.lang.String vmApplyButtonTextGet = null;
        androidx.databinding.ObservableBoolean vmIsDateFromVisible = null;
        boolean vmIsDateFromVisibleGet = false;
        ObservableString vmDateToText = null;
        java.lang.String vmDateToTextGet = null;
        androidx.databinding.ObservableBoolean vmIsDateToVisible = null;
        boolean vmIsDateToVisibleGet = false;
        ObservableString vmControlUnitText = null;
        java.lang.String vmControlUnitTextGet = null;
        androidx.databinding.ObservableBoolean vmIsTotalCountLoading = null;
        boolean vmIsTotalCountLoadingGet = false;
        // mVm is read once into a local, so every block below sees the same object even if setVm
        // runs in between.
        ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmIsDocumentTypeTitleVisible = null;
        boolean vmIsDocumentTypeTitleVisibleGet = false;
        ObservableString vmOrganizationText = null;
        java.lang.String vmOrganizationTextGet = null;
        ObservableString vmDateFromText = null;
        java.lang.String vmDateFromTextGet = null;
        androidx.databinding.ObservableBoolean vmIsOrganizationTitleVisible = null;
        boolean vmIsOrganizationTitleVisibleGet = false;
        androidx.databinding.ObservableBoolean vmIsApplyVisible = null;
        boolean vmIsApplyVisibleGet = false;
        androidx.databinding.ObservableBoolean vmIsClearVisible = null;
        boolean vmIsClearVisibleGet = false;

        // 0xffff covers all 16 flag bits; when none is set, no observable is reread.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block runs when its own bit, the vm bit 0x4000 or the full-refresh bit 0x8000
            // is set. After setVm alone, dirtyFlags is 0x4000 and all 14 blocks run; after only
            // isControlUnitVisible changes, it is 0x1 and only this block runs.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (vm != null) {
                        // read vm.isControlUnitVisible
                        vmIsControlUnitVisible = vm.isControlUnitVisible;
                    }
                    // Runs even when the observable is null, so the watcher in slot 0 moves to the
                    // new object, or is dropped when mVm is replaced or cleared. Without this, a
                    // stale observable would keep setting bit 0x1.
                    updateRegistration(0, vmIsControlUnitVisible);
                    if (vmIsControlUnitVisible != null) {
                        vmIsControlUnitVisibleGet = vmIsControlUnitVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (vm != null) {
                        // read vm.documentTypeText
                        vmDocumentTypeText = vm.documentTypeText;
                    }
                    updateRegistration(1, vmDocumentTypeText);
                    if (vmDocumentTypeText != null) {
                        vmDocumentTypeTextGet = vmDocumentTypeText.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (vm != null) {
                        // read vm.applyButtonText
                        vmApplyButtonText = vm.applyButtonText;
                    }
                    updateRegistration(2, vmApplyButtonText);
                    if (vmApplyButtonText != null) {
                        vmApplyButtonTextGet = vmApplyButtonText.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (vm != null) {
                        // read vm.isDateFromVisible
                        vmIsDateFromVisible = vm.isDateFromVisible;
                    }
                    updateRegistration(3, vmIsDateFromVisible);
                    if (vmIsDateFromVisible != null) {
                        vmIsDateFromVisibleGet = vmIsDateFromVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (vm != null) {
                        // read vm.isDateToVisible
                        vmIsDateToVisible = vm.isDateToVisible;
                    }
                    updateRegistration(4, vmIsDateToVisible);
                    if (vmIsDateToVisible != null) {
                        vmIsDateToVisibleGet = vmIsDateToVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (vm != null) {
                        // read vm.controlUnitText
                        vmControlUnitText = vm.controlUnitText;
                    }
                    updateRegistration(5, vmControlUnitText);
                    if (vmControlUnitText != null) {
                        vmControlUnitTextGet = vmControlUnitText.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (vm != null) {
                        // read vm.isTotalCountLoading
                        vmIsTotalCountLoading = vm.isTotalCountLoading;
                    }
                    updateRegistration(6, vmIsTotalCountLoading);
                    if (vmIsTotalCountLoading != null) {
                        vmIsTotalCountLoadingGet = vmIsTotalCountLoading.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (vm != null) {
                        // read vm.isOrganizationTitleVisible
                        vmIsOrganizationTitleVisible = vm.isOrganizationTitleVisible;
                    }
                    updateRegistration(7, vmIsOrganizationTitleVisible);
                    if (vmIsOrganizationTitleVisible != null) {
                        vmIsOrganizationTitleVisibleGet = vmIsOrganizationTitleVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (vm != null) {
                        // read vm.isClearVisible
                        vmIsClearVisible = vm.isClearVisible;
                    }
                    updateRegistration(8, vmIsClearVisible);
                    if (vmIsClearVisible != null) {
                        vmIsClearVisibleGet = vmIsClearVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (vm != null) {
                        // read vm.isApplyVisible
                        vmIsApplyVisible = vm.isApplyVisible;
                    }
                    updateRegistration(9, vmIsApplyVisible);
                    if (vmIsApplyVisible != null) {
                        vmIsApplyVisibleGet = vmIsApplyVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (vm != null) {
                        // read vm.dateToText
                        vmDateToText = vm.dateToText;
                    }
                    updateRegistration(10, vmDateToText);
                    if (vmDateToText != null) {
                        vmDateToTextGet = vmDateToText.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (vm != null) {
                        // read vm.organizationText
                        vmOrganizationText = vm.organizationText;
                    }
                    updateRegistration(11, vmOrganizationText);
                    if (vmOrganizationText != null) {
                        vmOrganizationTextGet = vmOrganizationText.get();
                    }
            }
            // Mask 0xd000 is 0x8000 | 0x4000 | 0x1000; its bit sits at 0x1000, out of the 0xc0xx
            // pattern used above.
            if ((dirtyFlags & 0xd000L) != 0) {
                    if (vm != null) {
                        // read vm.isDocumentTypeTitleVisible
                        vmIsDocumentTypeTitleVisible = vm.isDocumentTypeTitleVisible;
                    }
                    updateRegistration(12, vmIsDocumentTypeTitleVisible);
                    if (vmIsDocumentTypeTitleVisible != null) {
                        vmIsDocumentTypeTitleVisibleGet = vmIsDocumentTypeTitleVisible.get();
                    }
            }
            // Mask 0xe000 is 0x8000 | 0x4000 | 0x2000, for the date-from text.
            if ((dirtyFlags & 0xe000L) != 0) {
                    if (vm != null) {
                        // read vm.dateFromText
                        vmDateFromText = vm.dateFromText;
                    }
                    updateRegistration(13, vmDateFromText);
                    if (vmDateFromText != null) {
                        vmDateFromTextGet = vmDateFromText.get();
                    }
            }
        }
        // Only a full invalidation attaches listeners. They read mVm at click time, so replacing
        // the view model needs no reattach.
        if ((dirtyFlags & 0x8000L) != 0) {

            // btnProceed gets id 9, the date rows get 5 and 7, their cancel images get 6 and 8,
            // and mboundView2, 3, 6 and 9 get ids 1 to 4.
            this.btnProceed.setOnClickListener(mCallback12);
            this.documentFlowFiltersDateFrom.setOnClickListener(mCallback8);
            this.documentFlowFiltersDateFromCancelImage.setOnClickListener(mCallback9);
            this.documentFlowFiltersDateTo.setOnClickListener(mCallback10);
            this.documentFlowFiltersDateToCancelImage.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
        // Setters use the same masks as the reads, so a view is written only when the value it
        // shows was reread in this pass.
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnProceed, vmApplyButtonTextGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // Visibility values go to DateKt.setIsVisible with the boolean read above, which is
            // false when mVm or the observable is null.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.btnProceed, vmIsApplyVisibleGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowControlUnitTitle, vmIsControlUnitVisibleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFlowControlUnitValue, vmControlUnitTextGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowDocumentTypeTitle, vmIsDocumentTypeTitleVisibleGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFlowDocumentTypeValue, vmDocumentTypeTextGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // One flag, isDateFromVisible, drives both the cancel image and the text of the
            // date-from row.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowFiltersDateFromCancelImage, vmIsDateFromVisibleGet);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowFiltersDateFromText, vmIsDateFromVisibleGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFlowFiltersDateFromText, vmDateFromTextGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Likewise isDateToVisible drives both the cancel image and the text of the date-to
            // row.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowFiltersDateToCancelImage, vmIsDateToVisibleGet);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowFiltersDateToText, vmIsDateToVisibleGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFlowFiltersDateToText, vmDateToTextGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.documentFlowOrganizationTitle, vmIsOrganizationTitleVisibleGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentFlowOrganizationValue, vmOrganizationTextGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // mboundView18 follows isTotalCountLoading.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView18, vmIsTotalCountLoadingGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView2, vmIsClearVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor. Each case reads mVm once and
        // does nothing when it is null, so clicks before setVm, or after a null is set, are
        // ignored.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 9, from btnProceed, sends ApplyFilters and then ClearTempFilters to the
                    // store, and calls router exit only after both calls return.
                    vm.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.ApplyFilters.INSTANCE);
                    vm.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.ClearTempFilters.INSTANCE);
                    vm.router.exit();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 8, from the date-to cancel image, sends a created-to date of null.
                    vm.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.SetCreatedToDateFilter(null));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 7, from the date-to row, sends ShowCreatedToFilterDialog to the store.
                    vm.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.ShowCreatedToFilterDialog.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    // Id 6, from the date-from cancel image, sends a created-from date of null.
                    vm.store.proceed(new ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.SetCreatedFromDateFilter(null));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 5, from the date-from row, sends ShowCreatedFromFilterDialog to the
                    // store.
                    vm.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.ShowCreatedFromFilterDialog.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Ids 4, 3 and 2, from mboundView9, 6 and 3, each navigate to a screen through
                    // the router instead of sending a store action.
                    vm.router.navigateTo(ru.brirolor.extern.presentation.Screens.DocumentFlowFilterControlUnit.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.router.navigateTo(ru.brirolor.extern.presentation.Screens.DocumentFlowFilterOrganization.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.router.navigateTo(ru.brirolor.extern.presentation.Screens.DocumentFlowFilterDocumentType.INSTANCE);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 1 comes from mboundView2, whose visibility follows isClearVisible; it
                    // sends ResetTempFilters.
                    vm.store.proceed(ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction.ResetTempFilters.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isControlUnitVisible
        flag 1 (0x2L): vm.documentTypeText
        flag 2 (0x4L): vm.applyButtonText
        flag 3 (0x8L): vm.isDateFromVisible
        flag 4 (0x10L): vm.isDateToVisible
        flag 5 (0x20L): vm.controlUnitText
        flag 6 (0x40L): vm.isTotalCountLoading
        flag 7 (0x80L): vm.isOrganizationTitleVisible
        flag 8 (0x100L): vm.isClearVisible
        flag 9 (0x200L): vm.isApplyVisible
        flag 10 (0x400L): vm.dateToText
        flag 11 (0x800L): vm.organizationText
        flag 12 (0x1000L): vm.isDocumentTypeTitleVisible
        flag 13 (0x2000L): vm.dateFromText
        flag 14 (0x4000L): vm
        flag 15 (0x8000L): null
    flag mapping end*/
}
