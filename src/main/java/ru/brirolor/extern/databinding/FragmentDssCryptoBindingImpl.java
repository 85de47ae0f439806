/*
 * Binds a DssCryptoViewModel and an ItemBinding to a coordinator layout that holds a loading frame
 * and a scroll view, a badge text, title and description texts, two MaterialButtons and a
 * RecyclerView of reference items. Setters and observable callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, re-reads just the
 * view-model paths whose bits are set, re-registers the observables it read and writes the values
 * to the views. Button clicks come back through _internalCallbackOnClick, which looks up the
 * current view model's handler at click time. The constructor must end with invalidateAll so that
 * the first pass binds everything and attaches the listeners.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.yandex.metrica.R$string;

import kotlin.jvm.functions.Function0;

import ru.brirolor.extern.R;
import ru.brirolor.livedata.ObservableCompoundString;

/**
 * Implements the click-listener Listener so that both button callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class FragmentDssCryptoBindingImpl extends FragmentDssCryptoBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Layout view ids that have no bound expression, mapped to slots 10 to 12 of the bindings
     * array so that mapBindings can still place the toolbar, the progress bar and the image view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.dssCryptoProgressBar, 11);
        sViewsWithIds.put(R.id.dssCryptoIV, 12);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    public final android.widget.FrameLayout mboundView2;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    public final com.google.android.material.button.MaterialButton mboundView7;
    public final com.google.android.material.button.MaterialButton mboundView8;
    // listeners
    public final View.OnClickListener mCallback37;
    /**
     * mCallback36 carries source id 1 and serves the primary button mboundView7, while mCallback37
     * carries id 2 and serves the secondary button mboundView8.
     */
    public final View.OnClickListener mCallback36;

    /**
     * mapBindings walks root and fills a 13-slot array, slots 0 to 12, which the private
     * constructor then unpacks by index.
     */
    public FragmentDssCryptoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentDssCryptoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, slots 0 to 6, that updateRegistration
        // and onFieldChange share. The casts must follow the parameter order of the superclass
        // constructor, not the slot order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.nsvScroll.setTag(null);
        this.rvActionResultReferences.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback37 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 2);
        mCallback36 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the pass that invalidateAll schedules
        // is what attaches mCallback36 and mCallback37 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so one pass after this refreshes every view and attaches the click
                // listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x200 left by the constructor until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is vm and id 1 is the item binding; any other id returns false so the
        // caller learns this layout does not use it.
        if (6 == variableId) {
            setVm((ru.brirolor.extern.presentation.dss.DssCryptoViewModel) variable);
        }
        else if (1 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ru.brirolor.extern.presentation.dss.DssCryptoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 marks the view model itself as changed. Every read block in executeBindings
            // includes this bit, so a new vm re-reads all its observables and moves the
            // registrations onto the new instances.
            mDirtyFlags |= 0x80L;
        }
        // Reports variable 6 as changed to observers of this binding, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x100 appears only in the references mask 0x390, so a new item binding re-runs just
            // the adapter step and touches no text views.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isLoading, 1 secondary label, 2
        // description label, 3 title label, 4 references, 5 badge, 6 primary label. Each handler
        // sets dirty bit 1 << id, for example slot 5 sets 0x20. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmActionSecondaryLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDescriptionLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTitleLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmReferences((androidx.databinding.ObservableArrayList<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel>) object, fieldId);
            case 5 :
                return onChangeVmBadge((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmActionPrimaryLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets the bit and returns true so that
        // a rebind is requested; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActionSecondaryLabel(androidx.databinding.ObservableField<java.lang.String> VmActionSecondaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescriptionLabel(androidx.databinding.ObservableField<java.lang.String> VmDescriptionLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleLabel(androidx.databinding.ObservableField<java.lang.String> VmTitleLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReferences(androidx.databinding.ObservableArrayList<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel> VmReferences, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBadge(androidx.databinding.ObservableInt VmBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActionPrimaryLabel(androidx.databinding.ObservableField<java.lang.String> VmActionPrimaryLabel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that lands during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmActionSecondaryLabelGet = null;
        java.lang.String vmActionPrimaryLabelGet = null;
        java.lang.String vmDescriptionLabelGet = null;
        boolean vmBadgeGt0 = false;
        boolean vmIsLoadingGetValue = false;
        // binding and vm are read once into locals so that both phases of this pass work from the
        // same objects even if a setter runs meanwhile.
        me.tatarka.bindingcollectionadapter2.ItemBinding<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel> binding = mBinding;
        androidx.databinding.ObservableArrayList<ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel> vmReferences = null;
        java.lang.String vmTitleLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmActionSecondaryLabel = null;
        boolean vmActionPrimaryLabelGetLength0 = false;
        ru.brirolor.extern.presentation.dss.DssCryptoViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDescriptionLabel = null;
        boolean vmIsLoadingGetValueNot = false;
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        boolean vmDescriptionLabelGetLength0 = false;
        androidx.databinding.ObservableField<java.lang.String> vmTitleLabel = null;
        androidx.databinding.ObservableInt vmBadge = null;
        int vmBadgeGet = 0;
        java.lang.String vmBadgeToString = null;
        androidx.databinding.ObservableField<java.lang.String> vmActionPrimaryLabel = null;
        ObservableCompoundString vmTitle = null;
        ObservableCompoundString vmDescription = null;
        ObservableCompoundString vmActionPrimary = null;
        ObservableCompoundString vmActionSecondary = null;
        boolean vmActionSecondaryLabelGetLength0 = false;

        // Read phase, entered when any of the ten bits 0x1 to 0x200 is set. Each block below tests
        // its own observable's bit together with 0x80 (new vm) and 0x200 (full rebind).
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Loading block, mask 0x281. With vm null, vmIsLoading stays null,
            // updateRegistration(0, null) drops the old listener and the value defaults to false,
            // so its negation is true.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    // Re-registering on every pass moves the listener from a replaced
                    // ObservableBoolean to the current one. The slot number must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.value
                        vmIsLoadingGetValue = vmIsLoading.get();
                    }


                    // read !vm.isLoading.value
                    vmIsLoadingGetValueNot = !vmIsLoadingGetValue;
            }
            // Title block, mask 0x288. A null vm, title or label leaves the text null, and unlike
            // the other labels the title gets no visibility flag.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }


                    if (vmTitle != null) {
                        // read vm.title.label
                        vmTitleLabel = vmTitle.label;
                    }
                    updateRegistration(3, vmTitleLabel);


                    if (vmTitleLabel != null) {
                        // read vm.title.label.get()
                        vmTitleLabelGet = vmTitleLabel.get();
                    }
            }
            // Primary action block, mask 0x2c0. The flag is true only for a non-null label longer
            // than zero: null or "" gives false, while "OK" gives 2 > 0, which is true.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (vm != null) {
                        // read vm.actionPrimary
                        vmActionPrimary = vm.actionPrimary;
                    }


                    if (vmActionPrimary != null) {
                        // read vm.actionPrimary.label
                        vmActionPrimaryLabel = vmActionPrimary.label;
                    }
                    updateRegistration(6, vmActionPrimaryLabel);


                    if (vmActionPrimaryLabel != null) {
                        // read vm.actionPrimary.label.get()
                        vmActionPrimaryLabelGet = vmActionPrimaryLabel.get();
                    }


                    // read vm.actionPrimary.label.get().length() > 0
                    vmActionPrimaryLabelGetLength0 = (vmActionPrimaryLabelGet != null ? vmActionPrimaryLabelGet.length() : 0) > 0;
            }
            // Description block, mask 0x284, which computes its text and non-empty flag the same
            // way as the primary label.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.description;
                    }


                    if (vmDescription != null) {
                        // read vm.description.label
                        vmDescriptionLabel = vmDescription.label;
                    }
                    updateRegistration(2, vmDescriptionLabel);


                    if (vmDescriptionLabel != null) {
                        // read vm.description.label.get()
                        vmDescriptionLabelGet = vmDescriptionLabel.get();
                    }


                    // read vm.description.label.get().length() > 0
                    vmDescriptionLabelGetLength0 = (vmDescriptionLabelGet != null ? vmDescriptionLabelGet.length() : 0) > 0;
            }
            // Secondary action block, mask 0x282, which follows the same pattern with registration
            // slot 1.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (vm != null) {
                        // read vm.actionSecondary
                        vmActionSecondary = vm.actionSecondary;
                    }


                    if (vmActionSecondary != null) {
                        // read vm.actionSecondary.label
                        vmActionSecondaryLabel = vmActionSecondary.label;
                    }
                    updateRegistration(1, vmActionSecondaryLabel);


                    if (vmActionSecondaryLabel != null) {
                        // read vm.actionSecondary.label.get()
                        vmActionSecondaryLabelGet = vmActionSecondaryLabel.get();
                    }


                    // read vm.actionSecondary.label.get().length() > 0
                    vmActionSecondaryLabelGetLength0 = (vmActionSecondaryLabelGet != null ? vmActionSecondaryLabelGet.length() : 0) > 0;
            }
            // References block, mask 0x390, which also runs on 0x100 so that a new item binding
            // alone re-reads the list. Only the list object is read here; its items go to the
            // adapter later.
            if ((dirtyFlags & 0x390L) != 0) {

                    if (vm != null) {
                        // read vm.references
                        vmReferences = vm.references;
                    }
                    updateRegistration(4, vmReferences);
            }
            // Badge block, mask 0x2a0. A badge of 3 gives text "3" and a true flag. A badge of 0,
            // or a null vm, gives "0" and false, and -1 gives "-1" and false.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (vm != null) {
                        // read vm.badge
                        vmBadge = vm.badge;
                    }
                    updateRegistration(5, vmBadge);


                    if (vmBadge != null) {
                        // read vm.badge.value
                        vmBadgeGet = vmBadge.get();
                    }


                    // read vm.badge.value > 0
                    vmBadgeGt0 = vmBadgeGet > 0;
                    // read vm.badge.value.toString()
                    vmBadgeToString = java.lang.Integer.toString(vmBadgeGet);
            }
        }
        // Write phase: each block repeats its read-phase mask, so a view is written only when the
        // values it depends on were recomputed in this pass.
        if ((dirtyFlags & 0x281L) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView2, vmIsLoadingGetValue);
            // mboundView2 gets the loading value and nsvScroll gets its negation, so the two
            // always receive opposite flags. Loading true sends true to the frame and false to the
            // scroll view.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.nsvScroll, vmIsLoadingGetValueNot);
        }
        // mboundView4 receives both the badge string and the badge > 0 flag through
        // DateKt.setIsVisible.
        if ((dirtyFlags & 0x2a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmBadgeToString);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView4, vmBadgeGt0);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmTitleLabelGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vmDescriptionLabelGet);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView6, vmDescriptionLabelGetLength0);
        }
        // Runs on 0x200 only, so listeners and the nested-scroll setting are applied once per full
        // rebind. The callbacks read mVm at click time, so a later setVm needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView7.setOnClickListener(mCallback36);
            this.mboundView8.setOnClickListener(mCallback37);
            // setNestedScrollingEnabled exists on View from API 21, hence the SDK_INT guard; older
            // devices skip the call.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.rvActionResultReferences.setNestedScrollingEnabled(false);
            }
        }
        // mboundView7 is the primary button, wired to mCallback36, and mboundView8 below is the
        // secondary one, wired to mCallback37. Each takes its label text and its non-empty flag.
        if ((dirtyFlags & 0x2c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, vmActionPrimaryLabelGet);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView7, vmActionPrimaryLabelGetLength0);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, vmActionSecondaryLabelGet);
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView8, vmActionSecondaryLabelGetLength0);
        }
        if ((dirtyFlags & 0x390L) != 0) {

            // Passes the RecyclerView, the item binding and the list to R$string.setAdapter with
            // the four trailing arguments null. Because of the 0x390 mask, this also reruns on a
            // new vm or a new item binding.
            R$string.setAdapter(this.rvActionResultReferences, binding, vmReferences, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener: 1 comes from mCallback36 on
        // mboundView7, and 2 comes from mCallback37 on mboundView8.
        switch(sourceId) {
            // Secondary button: a null vm, handler field or stored Function0 makes the click a
            // no-op; otherwise the current handler runs with no arguments.
            case 2: {
                ru.brirolor.extern.presentation.dss.DssCryptoViewModel vm = mVm;
                if (vm != null) {
                    ObservableField actionSecondaryHandler = vm.actionSecondaryHandler;
                    if (actionSecondaryHandler != null) {
                        Function0 action = (Function0) actionSecondaryHandler.get();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
            }
            break;
            // Primary button, with the same null checks applied to actionPrimaryHandler.
            case 1: {
                ru.brirolor.extern.presentation.dss.DssCryptoViewModel vm = mVm;
                if (vm != null) {
                    ObservableField actionPrimaryHandler = vm.actionPrimaryHandler;
                    if (actionPrimaryHandler != null) {
                        Function0 action = (Function0) actionPrimaryHandler.get();
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
            }
            break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
