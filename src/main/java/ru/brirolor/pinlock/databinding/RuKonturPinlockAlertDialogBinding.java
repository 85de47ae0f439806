package ru.brirolor.pinlock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * ViewBinding for the pinlock alert dialog layout. Its fields are final and non-null, and each is
 * set once in the constructor.
 */
public final class RuKonturPinlockAlertDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ruKonturPinlockAlertContent;

  @NonNull
  public final TextView ruKonturPinlockAlertDescription;

  @NonNull
  public final MaterialButton ruKonturPinlockAlertNegativeButton;

  @NonNull
  public final MaterialButton ruKonturPinlockAlertPositiveButton;

  @NonNull
  public final CircularProgressIndicator ruKonturPinlockAlertProgress;

  @NonNull
  public final TextView ruKonturPinlockAlertTitle;

  /**
   * The parameter order matches the field declaration order. All seven views must be non-null and
   * are stored as given.
   */
  public RuKonturPinlockAlertDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout ruKonturPinlockAlertContent,
      @NonNull TextView ruKonturPinlockAlertDescription,
      @NonNull MaterialButton ruKonturPinlockAlertNegativeButton,
      @NonNull MaterialButton ruKonturPinlockAlertPositiveButton,
      @NonNull CircularProgressIndicator ruKonturPinlockAlertProgress,
      @NonNull TextView ruKonturPinlockAlertTitle) {
    this.rootView = rootView;
    this.ruKonturPinlockAlertContent = ruKonturPinlockAlertContent;
    this.ruKonturPinlockAlertDescription = ruKonturPinlockAlertDescription;
    this.ruKonturPinlockAlertNegativeButton = ruKonturPinlockAlertNegativeButton;
    this.ruKonturPinlockAlertPositiveButton = ruKonturPinlockAlertPositiveButton;
    this.ruKonturPinlockAlertProgress = ruKonturPinlockAlertProgress;
    this.ruKonturPinlockAlertTitle = ruKonturPinlockAlertTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer FrameLayout root, not the inner ConstraintLayout content view.
    return rootView;
  }

}
