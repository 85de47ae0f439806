package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the change-name form. All references are final and non-null once constructed.
 */
public final class RuKonturCabinetChangeNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtMiddleNameValueChangeName;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtNameValueChangeName;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSurnameValueChangeName;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseChangeName;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmChangeName;

  @NonNull
  public final ProgressBar ruKonturCabinetSecretChangeNameProgress;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionChangeName;

  /**
   * Arguments are positional, and the three AppCompatEditText parameters sit next to each other.
   * Passing the middle name, name and surname fields in the wrong order still compiles but binds
   * the wrong field.
   */
  public RuKonturCabinetChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtMiddleNameValueChangeName,
      @NonNull AppCompatEditText ruKonturCabinetEtNameValueChangeName,
      @NonNull AppCompatEditText ruKonturCabinetEtSurnameValueChangeName,
      @NonNull ImageButton ruKonturCabinetIvCloseChangeName,
      @NonNull ImageButton ruKonturCabinetIvConfirmChangeName,
      @NonNull ProgressBar ruKonturCabinetSecretChangeNameProgress,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionChangeName) {
    this.rootView = rootView;
    this.ruKonturCabinetEtMiddleNameValueChangeName = ruKonturCabinetEtMiddleNameValueChangeName;
    this.ruKonturCabinetEtNameValueChangeName = ruKonturCabinetEtNameValueChangeName;
    this.ruKonturCabinetEtSurnameValueChangeName = ruKonturCabinetEtSurnameValueChangeName;
    this.ruKonturCabinetIvCloseChangeName = ruKonturCabinetIvCloseChangeName;
    this.ruKonturCabinetIvConfirmChangeName = ruKonturCabinetIvConfirmChangeName;
    this.ruKonturCabinetSecretChangeNameProgress = ruKonturCabinetSecretChangeNameProgress;
    this.ruKonturCabinetTvInstructionDescriptionChangeName = ruKonturCabinetTvInstructionDescriptionChangeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
