/*
 * Declares what the settings screen binding exposes: the view model slot mVm, the setter that
 * subclasses must implement, and the two decrypted-contents views kept as fields. The constructor
 * hands the binding component, root and observed-field count to ViewDataBinding and stores those
 * two views.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flEnableDecryptContents, SwitchCompat isDocumentsEnableDecryptedContentsSwitch, NestedScrollView nsvScroll, TextView settingsLogoutTv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flEnableDecryptContents = flEnableDecryptContents;
        this.isDocumentsEnableDecryptedContentsSwitch = isDocumentsEnableDecryptedContentsSwitch;
    }
    /**
     * Implementations store the model in mVm and schedule a rebind; a null model is accepted.
     */
    public abstract void setVm(@Nullable SettingsViewModel vm);

    public SettingsViewModel mVm;
    @NonNull
    public final FrameLayout flEnableDecryptContents;
    @NonNull
    public final SwitchCompat isDocumentsEnableDecryptedContentsSwitch;
}
