package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views for choosing how to confirm a change: mail, password or phone buttons, a content
 * container, a progress bar and a loading-error block.
 */
public final class RuKonturCabinetChooseConfirmTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByMail;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByPassword;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByPhone;

  @NonNull
  public final ImageButton ruKonturCabinetIvClose;

  @NonNull
  public final LinearLayout ruKonturCabinetLlContentConfirmType;

  /**
   * This is a nested binding for the shared loading-error layout. Its retry button is reached
   * through this field.
   */
  @NonNull
  public final RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError;

  @NonNull
  public final ProgressBar ruKonturCabinetProgressBarConfirmType;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvChangeTitle;

  /**
   * Three MaterialButton parameters come first. Mail, password and phone must go in that order,
   * because the compiler cannot catch a swap between same-typed arguments.
   */
  public RuKonturCabinetChooseConfirmTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByMail,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByPassword,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByPhone,
      @NonNull ImageButton ruKonturCabinetIvClose,
      @NonNull LinearLayout ruKonturCabinetLlContentConfirmType,
      @NonNull RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError,
      @NonNull ProgressBar ruKonturCabinetProgressBarConfirmType,
      @NonNull MaterialTextView ruKonturCabinetTvChangeTitle) {
    this.rootView = rootView;
    this.ruKonturCabinetBtnConfirmByMail = ruKonturCabinetBtnConfirmByMail;
    this.ruKonturCabinetBtnConfirmByPassword = ruKonturCabinetBtnConfirmByPassword;
    this.ruKonturCabinetBtnConfirmByPhone = ruKonturCabinetBtnConfirmByPhone;
    this.ruKonturCabinetIvClose = ruKonturCabinetIvClose;
    this.ruKonturCabinetLlContentConfirmType = ruKonturCabinetLlContentConfirmType;
    this.ruKonturCabinetLoadingError = ruKonturCabinetLoadingError;
    this.ruKonturCabinetProgressBarConfirmType = ruKonturCabinetProgressBarConfirmType;
    this.ruKonturCabinetTvChangeTitle = ruKonturCabinetTvChangeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
