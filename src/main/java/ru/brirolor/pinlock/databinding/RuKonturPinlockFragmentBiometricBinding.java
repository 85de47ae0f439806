/*
 * Binds the views of the ru_brirolor_pinlock_fragment_biometric layout to typed fields: the
 * ConstraintLayout root, a MaterialButton and a TextView. inflate creates the layout and passes it
 * to bind, which finds the two children by id and builds the binding around the cast root.
 */
package ru.brirolor.pinlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.brirolor.pinlock.R;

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
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout parameters from a
   * container.
   */
  @NonNull
  public static RuKonturPinlockFragmentBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturPinlockFragmentBiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ru_brirolor_pinlock_fragment_biometric, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly. The view is added after inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_pinlock_fragment_biometric.
   */
  @NonNull
  public static RuKonturPinlockFragmentBiometricBinding bind(@NonNull View rootView) {
    MaterialButton ruKonturPinlockBtnEnableBiometric = rootView.findViewById(R.id.ru_brirolor_pinlock_btnEnableBiometric);
    TextView ruKonturPinlockTvUsePinCode = rootView.findViewById(R.id.ru_brirolor_pinlock_tvUsePinCode);
    // The root is cast to ConstraintLayout, so it must be the layout's top view; any other view
    // type throws ClassCastException.
    return new RuKonturPinlockFragmentBiometricBinding((ConstraintLayout) rootView, ruKonturPinlockBtnEnableBiometric, ruKonturPinlockTvUsePinCode);
  }
}
