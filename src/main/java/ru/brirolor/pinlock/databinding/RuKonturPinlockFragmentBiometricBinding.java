package ru.brirolor.pinlock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for the pinlock biometric fragment layout. The root and both child views are final
 * and non-null.
 */
public final class RuKonturPinlockFragmentBiometricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ruKonturPinlockBtnEnableBiometric;

  @NonNull
  public final TextView ruKonturPinlockTvUsePinCode;

  public RuKonturPinlockFragmentBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ruKonturPinlockBtnEnableBiometric,
      @NonNull TextView ruKonturPinlockTvUsePinCode) {
    this.rootView = rootView;
    this.ruKonturPinlockBtnEnableBiometric = ruKonturPinlockBtnEnableBiometric;
    this.ruKonturPinlockTvUsePinCode = ruKonturPinlockTvUsePinCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root as the view to attach.
    return rootView;
  }

}
