/*
 * Binds the views of the ru_brirolor_pinlock_activity_pin layout to typed fields: the
 * CoordinatorLayout root, an ImageButton, a PinLockDots, a PinLockView and two TextViews. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding. A binding
 * can therefore come from fresh inflation or from a root view inflated elsewhere.
 */
package ru.brirolor.pinlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ru.brirolor.pinlock.R;
import ru.brirolor.pinlock.presentation.common.PinLockDots;
import ru.brirolor.pinlock.presentation.common.PinLockView;

public final class RuKonturPinlockActivityPinBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind fills it by casting the root it is
   * given.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton ruKonturPinlockBtnBack;

  @NonNull
  public final PinLockDots ruKonturPinlockInDots;

  @NonNull
  public final PinLockView ruKonturPinlockPlView;

  @NonNull
  public final TextView ruKonturPinlockTvForgotPin;

  @NonNull
  public final TextView ruKonturPinlockTvTitle;

  public RuKonturPinlockActivityPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton ruKonturPinlockBtnBack, @NonNull PinLockDots ruKonturPinlockInDots,
      @NonNull PinLockView ruKonturPinlockPlView, @NonNull TextView ruKonturPinlockTvForgotPin,
      @NonNull TextView ruKonturPinlockTvTitle) {
    this.rootView = rootView;
    this.ruKonturPinlockBtnBack = ruKonturPinlockBtnBack;
    this.ruKonturPinlockInDots = ruKonturPinlockInDots;
    this.ruKonturPinlockPlView = ruKonturPinlockPlView;
    this.ruKonturPinlockTvForgotPin = ruKonturPinlockTvForgotPin;
    this.ruKonturPinlockTvTitle = ruKonturPinlockTvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturPinlockActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturPinlockActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here, since attach is false. Attaching is done
    // separately below, so the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.ru_brirolor_pinlock_activity_pin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_pinlock_activity_pin.
   */
  @NonNull
  public static RuKonturPinlockActivityPinBinding bind(@NonNull View rootView) {
    ImageButton ruKonturPinlockBtnBack = rootView.findViewById(R.id.ru_brirolor_pinlock_btnBack);
    PinLockDots ruKonturPinlockInDots = rootView.findViewById(R.id.ru_brirolor_pinlock_inDots);
    PinLockView ruKonturPinlockPlView = rootView.findViewById(R.id.ru_brirolor_pinlock_plView);
    TextView ruKonturPinlockTvForgotPin = rootView.findViewById(R.id.ru_brirolor_pinlock_tvForgotPin);
    TextView ruKonturPinlockTvTitle = rootView.findViewById(R.id.ru_brirolor_pinlock_tvTitle);
    // The root must be the layout's top CoordinatorLayout, because this cast throws
    // ClassCastException for any other view type.
    return new RuKonturPinlockActivityPinBinding((CoordinatorLayout) rootView, ruKonturPinlockBtnBack, ruKonturPinlockInDots, ruKonturPinlockPlView, ruKonturPinlockTvForgotPin, ruKonturPinlockTvTitle);
  }
}
