package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the confirmation step. It has the same set of view roles and types as
 * RuKonturCabinetChangingBinding, each with a Confirmation suffix.
 */
public final class RuKonturCabinetConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSecretConfirmation;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseConfirmation;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmConfirmation;

  @NonNull
  public final ProgressBar ruKonturCabinetSecretConfirmationProgress;

  /**
   * This is a nested binding for the send-code-again layout, the same type used by the changing
   * step.
   */
  @NonNull
  public final RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain;

  @NonNull
  public final TextInputLayout ruKonturCabinetTilSecretConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionTitleConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvTitleConfirmation;

  /**
   * The argument order must match the field order. The two ImageButtons and the three trailing
   * MaterialTextViews are same-typed neighbours, so a swap compiles but binds the wrong view.
   */
  public RuKonturCabinetConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtSecretConfirmation,
      @NonNull ImageButton ruKonturCabinetIvCloseConfirmation,
      @NonNull ImageButton ruKonturCabinetIvConfirmConfirmation,
      @NonNull ProgressBar ruKonturCabinetSecretConfirmationProgress,
      @NonNull RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain,
      @NonNull TextInputLayout ruKonturCabinetTilSecretConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionTitleConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvTitleConfirmation) {
    this.rootView = rootView;
    this.ruKonturCabinetEtSecretConfirmation = ruKonturCabinetEtSecretConfirmation;
    this.ruKonturCabinetIvCloseConfirmation = ruKonturCabinetIvCloseConfirmation;
    this.ruKonturCabinetIvConfirmConfirmation = ruKonturCabinetIvConfirmConfirmation;
    this.ruKonturCabinetSecretConfirmationProgress = ruKonturCabinetSecretConfirmationProgress;
    this.ruKonturCabinetSendCodeAgain = ruKonturCabinetSendCodeAgain;
    this.ruKonturCabinetTilSecretConfirmation = ruKonturCabinetTilSecretConfirmation;
    this.ruKonturCabinetTvInstructionDescriptionConfirmation = ruKonturCabinetTvInstructionDescriptionConfirmation;
    this.ruKonturCabinetTvInstructionTitleConfirmation = ruKonturCabinetTvInstructionTitleConfirmation;
    this.ruKonturCabinetTvTitleConfirmation = ruKonturCabinetTvTitleConfirmation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
