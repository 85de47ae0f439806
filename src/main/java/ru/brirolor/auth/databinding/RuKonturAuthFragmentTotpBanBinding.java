/*
 * Binds the ban screen's three views: an enter button, a toolbar and an expiry text. inflate
 * creates the layout detached and passes it to bind. bind looks the three up in that order and
 * throws a NullPointerException naming the first id it cannot find. Only a complete lookup creates
 * an instance.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.R;

/**
 * Holds the views of the ban countdown screen (layout ru_brirolor_auth_fragment_totp_ban).
 */
public final class RuKonturAuthFragmentTotpBanBinding implements ViewBinding {
  /**
   * Root kept for getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnEnter;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvBanExpiredTime;

  public RuKonturAuthFragmentTotpBanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnEnter,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull TextView ruKonturAuthTvBanExpiredTime) {
    this.rootView = rootView;
    this.ruKonturAuthBtnEnter = ruKonturAuthBtnEnter;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvBanExpiredTime = ruKonturAuthTvBanExpiredTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true.
   */
  @NonNull
  public static RuKonturAuthFragmentTotpBanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root bind searches, not
    // parent. parent is only used for layout params.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_totp_ban, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentTotpBanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, and id still holds the id it was looking
    // for.
    missingId: {
      id = R.id.ru_brirolor_auth_btnEnter;
      MaterialButton ruKonturAuthBtnEnter = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnEnter == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvBanExpiredTime;
      TextView ruKonturAuthTvBanExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvBanExpiredTime == null) {
        break missingId;
      }

      // All three children exist at this point. The root cast still throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new RuKonturAuthFragmentTotpBanBinding((LinearLayout) rootView,
          ruKonturAuthBtnEnter,
          ruKonturAuthToolbar,
          ruKonturAuthTvBanExpiredTime);
    }
    // For example, if only the expiry text is absent, the message ends with
    // id/ru_brirolor_auth_tvBanExpiredTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
