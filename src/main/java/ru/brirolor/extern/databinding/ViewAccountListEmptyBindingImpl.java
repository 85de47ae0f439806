/*
 * Drives the empty state of the account list: a scroll view holding four numbered step rows and
 * one button, bound to an AccountListViewModel. setVm stores the model and marks it dirty.
 * executeBindings then reads isLoading and, only when not loading, the accounts list, and passes
 * the combined flag to DateKt.setIsGone on the root. A full rebind also fills each step row with a
 * key and a label and attaches the click listener, whose handler navigates the model's router to a
 * chat screen. Dirty bits in mDirtyFlags, guarded by synchronizing on this, tie the setters,
 * field-change callbacks and executeBindings together.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;

public class ViewAccountListEmptyBindingImpl extends ViewAccountListEmptyBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Declares that the view in binding slot 1 includes four view_account_list_empty_step layouts,
     * which mapBindings places in slots 3 to 6; the 7 matches the slot count passed to
     * mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_account_list_empty_step", "view_account_list_empty_step", "view_account_list_empty_step", "view_account_list_empty_step"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.view_account_list_empty_step,
                R.layout.view_account_list_empty_step,
                R.layout.view_account_list_empty_step,
                R.layout.view_account_list_empty_step});
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding mboundView11;
    @NonNull
    public final ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding mboundView12;
    @NonNull
    public final ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding mboundView13;
    @NonNull
    public final ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding mboundView14;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback44;

    /**
     * Passes 2 as the number of observed local fields, matching ids 0 (isLoading) and 1 (accounts)
     * used by updateRegistration and onFieldChange.
     */
    public ViewAccountListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ru.brirolor.extern.databinding.ViewAccountListEmptyStepBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback44 is created, so the first pass, triggered by the 0x8 bit set here,
        // attaches a non-null listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here and makes executeBindings recompute everything, including
                // the keys, labels and click listener. Assigning rather than or-ing drops other
                // pending bits, which the 0xf check in executeBindings covers anyway.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the four included steps is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, as the view model; any other id changes nothing and
        // returns false.
        if (6 == variableId) {
            setVm((ru.brirolor.extern.presentation.account.AccountListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ru.brirolor.extern.presentation.account.AccountListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xf mask, so the next pass re-reads isLoading, and possibly
            // accounts, from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateRegistration in executeBindings: 0 is vm.isLoading and 1
        // is vm.accounts; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmAccountsSource((me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only a change to the whole observable (field id 0) sets bit 0x1 and returns true; any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountsSource(me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes made during binding set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList<ru.brirolor.extern.presentation.account.AccountListItemViewModel> vmAccountsSource = null;
        boolean javaLangStringVmAccountListViewAccountListViewIsGoneFalseViewGONEVISIBLE = false;
        ru.brirolor.extern.presentation.account.AccountListViewModel vm = mVm;
        boolean vmIsLoading1 = false;
        boolean vmAccountsSourceSizeInt1VmAccountsSourceSizeInt1Int0 = false;
        int vmAccountsSourceSizeInt1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
                // Registers the current isLoading observable as local field 0 so later changes
                // reach onChangeVmIsLoading; with no model, null is registered.
                updateRegistration(0, vmIsLoading);


                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoading1 = vmIsLoading.get();
                }
            // Derived bits record the branch taken: 0x20 when loading, 0x10 when not. Only 0x10
            // leads to reading the accounts list below.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmIsLoading1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Reached only when not loading, so accounts are read and registered as local field 1 only
        // then; a null list counts as size 0.
        if ((dirtyFlags & 0x10L) != 0) {



                if (vm != null) {
                    // read vm.accounts
                    vmAccountsSource = vm.accounts;
                }
                updateRegistration(1, vmAccountsSource);


                if (vmAccountsSource != null) {
                    // read vm.accounts.size()
                    vmAccountsSourceSizeInt1 = vmAccountsSource.size();
                }


                // read vm.accounts.size() > 0
                vmAccountsSourceSizeInt1VmAccountsSourceSizeInt1Int0 = (vmAccountsSourceSizeInt1) > (0);
        }

        // Example: loading gives true without looking at accounts; not loading with 3 accounts
        // gives 3 > 0, true; not loading with an empty or null list gives false.
        if ((dirtyFlags & 0xfL) != 0) {


                // read vm.isLoading ? true : vm.accounts.size() > 0
                javaLangStringVmAccountListViewAccountListViewIsGoneFalseViewGONEVISIBLE = ((vmIsLoading1) ? (true) : (vmAccountsSourceSizeInt1VmAccountsSourceSizeInt1Int0));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ru.brirolor.extern.extensions.DateKt.setIsGone(this.mboundView0, javaLangStringVmAccountListViewAccountListViewIsGoneFalseViewGONEVISIBLE);
        }
        // Bit 0x8 comes only from invalidateAll, so keys 1 to 4, labels from string resources and
        // the button listener are set on full rebinds, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView11.setKey(1);
            this.mboundView11.setLabel(getRoot().getResources().getString(R.string.account_list_empty_step1_label));
            this.mboundView12.setKey(2);
            this.mboundView12.setLabel(getRoot().getResources().getString(R.string.account_list_empty_step2_label));
            this.mboundView13.setKey(3);
            this.mboundView13.setLabel(getRoot().getResources().getString(R.string.account_list_empty_step3_label));
            this.mboundView14.setKey(4);
            this.mboundView14.setLabel(getRoot().getResources().getString(R.string.account_list_empty_step4_label));
            this.mboundView2.setOnClickListener(mCallback44);
        }
        // Runs the steps' own bindings after their key and label were set above, so the new values
        // show in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    /**
     * sourceId and the view are not used, since mCallback44 is the only listener routed here. The
     * model is read once into a local; with none set the click does nothing, otherwise its router
     * navigates to a Screens.Chat built from its chatManager with LaunchMode.HideNavigation.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.brirolor.extern.presentation.account.AccountListViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // read vm.router
            vm.router.navigateTo(new ru.brirolor.extern.presentation.Screens.Chat(vm.chatManager, ru.brirolor.extern.presentation.Screens.Chat.LaunchMode.HideNavigation));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.accounts
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isLoading ? true : vm.accounts.size() > 0
        flag 5 (0x20L): vm.isLoading ? true : vm.accounts.size() > 0
    flag mapping end*/
}
