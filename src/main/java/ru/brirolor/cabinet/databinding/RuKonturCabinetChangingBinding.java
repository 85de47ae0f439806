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
 * Holds the views of the changing step: a secret input, close and confirm buttons, a progress bar,
 * texts and the send-code-again block.
 */
public final class RuKonturCabinetChangingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSecretChanging;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseChanging;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmChanging;

  @NonNull
  public final ProgressBar ruKonturCabinetSecretChangingProgress;

  /**
   * This is a nested binding for an included layout, not a View. Its button and timer are reached
   * through it, and its root is a FrameLayout.
   */
  @NonNull
  public final RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain;

  @NonNull
  public final TextInputLayout ruKonturCabinetTilSecretChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionTitleChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvTitleChanging;

  /**
   * Three MaterialTextView parameters and two ImageButton parameters are adjacent. A swapped
   * argument of the same type compiles silently, so keep the order identical to the field list.
   */
  public RuKonturCabinetChangingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtSecretChanging,
      @NonNull ImageButton ruKonturCabinetIvCloseChanging,
      @NonNull ImageButton ruKonturCabinetIvConfirmChanging,
      @NonNull ProgressBar ruKonturCabinetSecretChangingProgress,
      @NonNull RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain,
      @NonNull TextInputLayout ruKonturCabinetTilSecretChanging,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionChanging,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionTitleChanging,
      @NonNull MaterialTextView ruKonturCabinetTvTitleChanging) {
    this.rootView = rootView;
    this.ruKonturCabinetEtSecretChanging = ruKonturCabinetEtSecretChanging;
    this.ruKonturCabinetIvCloseChanging = ruKonturCabinetIvCloseChanging;
    this.ruKonturCabinetIvConfirmChanging = ruKonturCabinetIvConfirmChanging;
    this.ruKonturCabinetSecretChangingProgress = ruKonturCabinetSecretChangingProgress;
    this.ruKonturCabinetSendCodeAgain = ruKonturCabinetSendCodeAgain;
    this.ruKonturCabinetTilSecretChanging = ruKonturCabinetTilSecretChanging;
    this.ruKonturCabinetTvInstructionDescriptionChanging = ruKonturCabinetTvInstructionDescriptionChanging;
    this.ruKonturCabinetTvInstructionTitleChanging = ruKonturCabinetTvInstructionTitleChanging;
    this.ruKonturCabinetTvTitleChanging = ruKonturCabinetTvTitleChanging;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
