package ru.brirolor.auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the TOTP refuse screen. Every field is set once in the constructor, is final
 * and is declared non-null, so callers read them without checks.
 */
public final class RuKonturAuthFragmentTotpRefuseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnRepeatPush;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvEnterCode;

  public RuKonturAuthFragmentTotpRefuseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnRepeatPush,
      @NonNull MaterialToolbar ruKonturAuthToolbar, @NonNull TextView ruKonturAuthTvEnterCode) {
    this.rootView = rootView;
    this.ruKonturAuthBtnRepeatPush = ruKonturAuthBtnRepeatPush;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvEnterCode = ruKonturAuthTvEnterCode;
  }

  /**
   * Returns the CoordinatorLayout given as rootView, the outermost view of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
