/*
 * Binds the settings screen layout to a SettingsViewModel: the constructor maps the inflated views
 * into fields, wires seven click listeners and marks everything dirty. Observable fields of the
 * view model report changes through onFieldChange, which sets bits in mDirtyFlags, and setVm sets
 * its own bit. executeBindings later reads and clears those bits under a lock and pushes only the
 * affected values into texts, switches and visibility. Clicks arrive in _internalCallbackOnClick,
 * which uses the source id to pick a navigation, a store action or a biometric toggle on the
 * current view model.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.extern.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    /**
     * Views that the layout gives an id but no binding expression; each value is the view's slot
     * in the array mapBindings fills, after the tagged slots 0 to 15, so all 19 slots stay
     * distinct.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.nsvScroll, 17);
        sViewsWithIds.put(R.id.settingsLogoutTv, 18);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each mboundViewN holds the view at slot N of the mapBindings array: 2, 3 and 4 show the user
     * name, account name and requisites; 5, 7, 8, 9, 14 and 15 are click targets; 10 is the
     * fingerprint switch.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.FrameLayout mboundView7;
    @NonNull
    public final android.widget.FrameLayout mboundView8;
    @NonNull
    public final android.widget.FrameLayout mboundView9;

    /**
     * mapBindings walks the root's view tree and returns 19 views, one per slot, with the id-only
     * views placed per sViewsWithIds; the private constructor then casts each slot.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable fields this binding registers, matching slots 0 to 5
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Clearing the tags removes the layout's binding markers from each bound view once its
        // slot has been taken.
        this.flEnableDecryptContents.setTag(null);
        this.isDocumentsEnableDecryptedContentsSwitch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.SwitchCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up later from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback27 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 5);
        mCallback25 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 3);
        mCallback23 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        mCallback29 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 7);
        mCallback28 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 6);
        mCallback26 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 4);
        mCallback24 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads
        // every view model field.
        invalidateAll();
    }

    /**
     * Setting only the 0x80 bit is enough because every mask tested in executeBindings includes
     * 0x80; for example 0xc8 & 0x80 is nonzero, so the user name is re-read too. It also replaces
     * any bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the 0x80 left by the constructor, means executeBindings has work
     * to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted and routed to setVm; any other id leaves the binding
     * untouched and returns false, so the caller can tell the variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((ru.brirolor.extern.presentation.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x40. Every field mask in executeBindings includes 0x40, so
     * the next pass re-reads all six fields from the new model and moves the observers onto its
     * observables. Listeners are not reattached, because 0x80 stays clear. A null model makes
     * every read fall back to null or false.
     */
    @Override
    public void setVm(@Nullable ru.brirolor.extern.presentation.settings.SettingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable by its local field id, the same 0 to 5
     * passed to updateRegistration; an unknown id returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsFingerprintCheckSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmAccountRequisites((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 2 :
                return onChangeVmIsDocumentsEnableDecryptedContents((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmUserName((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 4 :
                return onChangeVmAccountName((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 5 :
                return onChangeVmIsFingerprintCheckActive((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, a change of the whole observable, and sets
     * one bit from the flag mapping, such as 0x1 here. Returning true tells the caller a rebind is
     * needed; any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeVmIsFingerprintCheckSupported(androidx.databinding.ObservableBoolean VmIsFingerprintCheckSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountRequisites(ru.brirolor.livedata.ObservableString VmAccountRequisites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDocumentsEnableDecryptedContents(androidx.databinding.ObservableBoolean VmIsDocumentsEnableDecryptedContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserName(ru.brirolor.livedata.ObservableString VmUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountName(ru.brirolor.livedata.ObservableString VmAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFingerprintCheckActive(androidx.databinding.ObservableBoolean VmIsFingerprintCheckActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: the first reads, under each mask, the values the dirty bits call for
     * and refreshes observer registrations; the second writes views under the same masks, so a
     * value is applied only in the pass that read it.
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and is handled in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null or false; when the model or a field is null, the reads below
        // leave them that way and those defaults are what the views receive.
        java.lang.String accountRequisitesGet = null;
        boolean vmIsFingerprintCheckSupportedGet = false;
        boolean isDocumentsEnableDecryptedContentsGet = false;
        java.lang.String userNameGet = null;
        boolean vmAccountRequisitesIsEmpty = false;
        java.lang.String vmAccountNameGet = null;
        androidx.databinding.ObservableBoolean vmIsFingerprintCheckSupported = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccountRequisites = null;
        androidx.databinding.ObservableBoolean vmIsDocumentsEnableDecryptedContents = null;
        androidx.databinding.ObservableField<java.lang.String> vmUserName = null;
        boolean vmIsFingerprintCheckActiveGet = false;
        ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAccountName = null;
        androidx.databinding.ObservableBoolean vmIsFingerprintCheckActive = null;

        // 0xff covers all eight flags; each inner mask combines one field bit with 0x40 (new
        // model) and 0x80 (invalidate all), so 0xc1 = 0x80 | 0x40 | 0x1.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read vm.isFingerprintCheckSupported
                    vmIsFingerprintCheckSupported = vm != null ? vm.isFingerprintCheckSupported : null;
                    // updateRegistration moves the observer for slot 0 onto the current
                    // observable, or drops it when the model or field is null, so later changes
                    // reach onFieldChange with local field id 0.
                    updateRegistration(0, vmIsFingerprintCheckSupported);


                    // read vm.isFingerprintCheckSupported.get()
                    vmIsFingerprintCheckSupportedGet = vmIsFingerprintCheckSupported != null ? vmIsFingerprintCheckSupported.get() : false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm.accountRequisites
                    vmAccountRequisites = vm != null ? vm.accountRequisites : null;
                    updateRegistration(1, vmAccountRequisites);


                    // read vm.accountRequisites.get()
                    accountRequisitesGet = vmAccountRequisites != null ? vmAccountRequisites.get() : null;
                    // read vm.accountRequisites.get().isEmpty()
                    vmAccountRequisitesIsEmpty = accountRequisitesGet != null ? accountRequisitesGet.isEmpty() : false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm.isDocumentsEnableDecryptedContents
                    vmIsDocumentsEnableDecryptedContents = vm != null ? vm.isDocumentsEnableDecryptedContents : null;
                    updateRegistration(2, vmIsDocumentsEnableDecryptedContents);


                    // read vm.isDocumentsEnableDecryptedContents.get()
                    isDocumentsEnableDecryptedContentsGet = vmIsDocumentsEnableDecryptedContents != null ? vmIsDocumentsEnableDecryptedContents.get() : false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm.userName
                    vmUserName = vm != null ? vm.userName : null;
                    updateRegistration(3, vmUserName);


                    // read vm.userName.get()
                    userNameGet = vmUserName != null ? vmUserName.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm.accountName
                    vmAccountName = vm != null ? vm.accountName : null;
                    updateRegistration(4, vmAccountName);


                    // read vm.accountName.get()
                    vmAccountNameGet = vmAccountName != null ? vmAccountName.get() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read vm.isFingerprintCheckActive
                    vmIsFingerprintCheckActive = vm != null ? vm.isFingerprintCheckActive : null;
                    updateRegistration(5, vmIsFingerprintCheckActive);


                    // read vm.isFingerprintCheckActive.get()
                    vmIsFingerprintCheckActiveGet = vmIsFingerprintCheckActive != null ? vmIsFingerprintCheckActive.get() : false;
            }
        }
        // Listeners are attached only when 0x80 is set, which invalidateAll does and setVm does
        // not; the same listener objects serve every model because they read mVm at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.flEnableDecryptContents.setOnClickListener(mCallback27);
            this.mboundView14.setOnClickListener(mCallback28);
            this.mboundView15.setOnClickListener(mCallback29);
            this.mboundView5.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback24);
            this.mboundView8.setOnClickListener(mCallback25);
            this.mboundView9.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // This switch is written only from the observable here; a click on its frame, source
            // id 5, dispatches a store action rather than setting the switch.
            if (this.isDocumentsEnableDecryptedContentsSwitch.isChecked() != isDocumentsEnableDecryptedContentsGet) {
                this.isDocumentsEnableDecryptedContentsSwitch.setChecked(isDocumentsEnableDecryptedContentsGet);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // mboundView10 follows isFingerprintCheckActive, which the id 4 click sets directly,
            // so that click shows up here through flag 0x20 on the next pass.
            if (this.mboundView10.isChecked() != vmIsFingerprintCheckActiveGet) {
                this.mboundView10.setChecked(vmIsFingerprintCheckActiveGet);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAccountNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, accountRequisitesGet);
            ru.brirolor.extern.extensions.DateKt.setIsGone(this.mboundView4, vmAccountRequisitesIsEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The row that carries click source id 4 is tied to isFingerprintCheckSupported
            // through setIsVisible, while its switch mboundView10 tracks isFingerprintCheckActive.
            ru.brirolor.extern.extensions.DateKt.setIsVisible(this.mboundView9, vmIsFingerprintCheckSupportedGet);
        }
    }
    // callback impls
    public final android.view.View.OnClickListener mCallback27;
    /**
     * The listeners are attached in executeBindings as follows: 23 on mboundView5, 24 on
     * mboundView7, 25 on mboundView8, 26 on mboundView9, 27 on flEnableDecryptContents, 28 on
     * mboundView14, and 29 on mboundView15.
     */
    public final android.view.View.OnClickListener mCallback25;
    public final android.view.View.OnClickListener mCallback23;
    public final android.view.View.OnClickListener mCallback29;
    public final android.view.View.OnClickListener mCallback28;
    public final android.view.View.OnClickListener mCallback26;
    public final android.view.View.OnClickListener mCallback24;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mVm at click time and does nothing when it is null, so a click before
        // setVm or after setVm(null) is ignored; an id outside 1 to 7 matches no case.
        switch(sourceId) {
            case 5 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The new value negates the observable, not the switch state, and the
                    // observable is not changed here, so the switch moves only if something else
                    // later sets it.
                    boolean enableDecryptedContents = !vm.isDocumentsEnableDecryptedContents.get();
                    vm.store.proceed(new ru.brirolor.extern.store.options.OptionsAction.SetEnableDecryptedContents(enableDecryptedContents));
                }
                break;
            }
            case 3 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // The PinChange screen, and the Cabinet screen under id 2, receive a manager
                    // from the model; the AccountList and Policy screens use a shared INSTANCE.
                    vm.router.navigateTo(new ru.brirolor.extern.presentation.Screens$PinChange(vm.pinManager));
                }
                break;
            }
            case 1 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.router.navigateTo(ru.brirolor.extern.presentation.Screens$AccountList.INSTANCE);
                }
                break;
            }
            case 7 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.router.navigateTo(ru.brirolor.extern.presentation.Screens$Policy.INSTANCE);
                }
                break;
            }
            case 6 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.store.proceed(ru.brirolor.extern.store.feedback.FeedbackAction.ShowFeedbackDialogFragmentFromSettings.INSTANCE);
                }
                break;
            }
            case 4 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // Toggles from the manager's stored state rather than from the switch, then
                    // mirrors the result into isFingerprintCheckActive so its observer sets flag
                    // 0x20 and the switch catches up. For example, a stored true gives false,
                    // which is saved and shown unchecked.
                    boolean biometricActive = !vm.pinManager.isBiometricActive();
                    vm.pinManager.setBiometricActive(biometricActive);
                    vm.isFingerprintCheckActive.set(biometricActive);
                }
                break;
            }
            case 2 : {
                ru.brirolor.extern.presentation.settings.SettingsViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.router.navigateTo(new ru.brirolor.extern.presentation.Screens$Cabinet(vm.cabinetManager));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isFingerprintCheckSupported
        flag 1 (0x2L): vm.accountRequisites
        flag 2 (0x4L): vm.isDocumentsEnableDecryptedContents
        flag 3 (0x8L): vm.userName
        flag 4 (0x10L): vm.accountName
        flag 5 (0x20L): vm.isFingerprintCheckActive
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
