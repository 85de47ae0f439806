/*
 * Binds the views of the ru_brirolor_pinlock_alert_dialog layout to typed fields. These are a
 * FrameLayout root holding a ConstraintLayout content area, title and description TextViews,
 * positive and negative MaterialButtons, and a CircularProgressIndicator. The inflate overloads
 * inflate the layout and pass the result to bind. bind finds each child by id and hands them, with
 * the cast root, to the constructor.
 */
package ru.brirolor.pinlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.brirolor.pinlock.R;

public final class RuKonturPinlockAlertDialogBinding implements ViewBinding {
  /**
   * The layout's outer FrameLayout, separate from ruKonturPinlockAlertContent, which is a child
   * found by id inside it.
   */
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
   * Only stores the given views; nothing here checks that they come from one inflated layout.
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
    // Returns the outer FrameLayout rather than the inner content ConstraintLayout, so adding the
    // root to a container brings in the whole dialog layout.
    return rootView;
  }

  @NonNull
  public static RuKonturPinlockAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturPinlockAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's root; a given parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.ru_brirolor_pinlock_alert_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_pinlock_alert_dialog.
   */
  @NonNull
  public static RuKonturPinlockAlertDialogBinding bind(@NonNull View rootView) {
    ConstraintLayout ruKonturPinlockAlertContent = rootView.findViewById(R.id.ru_brirolor_pinlock_alertContent);
    TextView ruKonturPinlockAlertDescription = rootView.findViewById(R.id.ru_brirolor_pinlock_alertDescription);
    MaterialButton ruKonturPinlockAlertNegativeButton = rootView.findViewById(R.id.ru_brirolor_pinlock_alertNegativeButton);
    MaterialButton ruKonturPinlockAlertPositiveButton = rootView.findViewById(R.id.ru_brirolor_pinlock_alertPositiveButton);
    CircularProgressIndicator ruKonturPinlockAlertProgress = rootView.findViewById(R.id.ru_brirolor_pinlock_alertProgress);
    TextView ruKonturPinlockAlertTitle = rootView.findViewById(R.id.ru_brirolor_pinlock_alertTitle);
    // rootView must be the layout's top FrameLayout, because this cast throws ClassCastException
    // for a view of any other type.
    return new RuKonturPinlockAlertDialogBinding((FrameLayout) rootView, ruKonturPinlockAlertContent, ruKonturPinlockAlertDescription, ruKonturPinlockAlertNegativeButton, ruKonturPinlockAlertPositiveButton, ruKonturPinlockAlertProgress, ruKonturPinlockAlertTitle);
  }
}
