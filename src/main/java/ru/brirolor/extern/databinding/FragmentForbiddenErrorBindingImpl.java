/*
 * Binds a ForbiddenErrorViewModel to a LinearLayout with two buttons and routes their clicks to
 * it. The constructor maps three tagged views, creates two click callbacks and calls
 * invalidateAll, and the pass that follows attaches the callbacks. Each click then reads mVm and
 * either sends a logout action to the store or opens the chat screen.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import ru.brirolor.extern.R;
import ru.brirolor.extern.presentation.Screens$Chat;
import ru.brirolor.extern.store.main.MainAction;

public class FragmentForbiddenErrorBindingImpl extends FragmentForbiddenErrorBinding implements ru.brirolor.extern.generated.callback.OnClickListener.Listener {

    // views
    public final android.widget.LinearLayout mboundView0;
    public final com.google.android.material.button.MaterialButton mboundView2;
    // listeners
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback35;

    public FragmentForbiddenErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing null for the id map means all three slots, 0 to 2, are filled from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentForbiddenErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.btnProceed.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback34 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to btnProceed and id 2 belongs to mboundView2;
        // _internalCallbackOnClick switches on these ids.
        mCallback35 = new ru.brirolor.extern.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only one executeBindings tests, so the
                // listeners are attached only after invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorViewModel) variable);
        }
        else {
            // Only variable id 6, vm, is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 marks a new vm, but no view reads vm data. The click handlers fetch mVm when
            // pressed, so the new model takes effect without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so there is never a field change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both buttons get their callbacks only in a full rebind, which the constructor guarantees
        // happens at least once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnProceed.setOnClickListener(mCallback34);
            this.mboundView2.setOnClickListener(mCallback35);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorViewModel vm = mVm;
                if (vm != null) {
                    // btnProceed: with a vm present, this sends MainAction.Logout.INSTANCE to
                    // vm.store.proceed; with no vm, the click does nothing.
                    vm.store.proceed(MainAction.Logout.INSTANCE);
                }
            }
            break;
            case 2: {
                ru.brirolor.extern.presentation.forbidden.error.ForbiddenErrorViewModel vm = mVm;
                if (vm != null) {
                    // Second button: navigates vm.router to a Screens$Chat built from
                    // vm.chatManager with LaunchMode.HideNavigation, and does nothing when vm is
                    // null.
                    vm.router.navigateTo(new Screens$Chat(vm.chatManager, Screens$Chat.LaunchMode.HideNavigation));
                }
            }
            break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
