/*
 * Binds the six views of the e-mail and password screen to final fields. inflate creates the
 * layout detached and calls bind. bind checks, in a fixed order, the sign-in button, the e-mail
 * and password fields, the progress bar, the toolbar and the restore-password text. The first
 * lookup that returns null stops the checks and ends in a NullPointerException naming that id.
 * Only a complete set yields an instance, and getRoot then hands back the LinearLayout that bind
 * received.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ru.brirolor.extern.R;

/**
 * Holds the views of the e-mail and password screen (layout ru_brirolor_auth_fragment_login_by_pass).
 */
public final class RuKonturAuthFragmentLoginByPassBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the whole screen's root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnAuthorise;

  @NonNull
  public final TextInputEditText ruKonturAuthEtEmail;

  @NonNull
  public final TextInputEditText ruKonturAuthEtPassword;

  @NonNull
  public final ProgressBar ruKonturAuthPbLoading;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvRestorePassword;

  public RuKonturAuthFragmentLoginByPassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnAuthorise,
      @NonNull TextInputEditText ruKonturAuthEtEmail,
      @NonNull TextInputEditText ruKonturAuthEtPassword,
      @NonNull ProgressBar ruKonturAuthPbLoading,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull TextView ruKonturAuthTvRestorePassword) {
    this.rootView = rootView;
    this.ruKonturAuthBtnAuthorise = ruKonturAuthBtnAuthorise;
    this.ruKonturAuthEtEmail = ruKonturAuthEtEmail;
    this.ruKonturAuthEtPassword = ruKonturAuthEtPassword;
    this.ruKonturAuthPbLoading = ruKonturAuthPbLoading;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvRestorePassword = ruKonturAuthTvRestorePassword;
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
  public static RuKonturAuthFragmentLoginByPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new layout root rather than
    // parent. That is the view bind has to search.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_login_by_pass, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the attach step separate from binding. attachToParent true
      // needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentLoginByPassBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after any break it still names the
    // missing view.
    missingId: {
      id = R.id.ru_brirolor_auth_btnAuthorise;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup. If a view carries the id but is not a MaterialButton, this
      // assignment throws ClassCastException.
      MaterialButton ruKonturAuthBtnAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnAuthorise == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_etEmail;
      TextInputEditText ruKonturAuthEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtEmail == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_etPassword;
      TextInputEditText ruKonturAuthEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtPassword == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_pbLoading;
      ProgressBar ruKonturAuthPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthPbLoading == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvRestorePassword;
      TextView ruKonturAuthTvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvRestorePassword == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast also requires the root to be a
      // LinearLayout.
      return new RuKonturAuthFragmentLoginByPassBinding((LinearLayout) rootView,
          ruKonturAuthBtnAuthorise,
          ruKonturAuthEtEmail,
          ruKonturAuthEtPassword,
          ruKonturAuthPbLoading,
          ruKonturAuthToolbar,
          ruKonturAuthTvRestorePassword);
    }
    // Worked case: if the button is present but the e-mail field is absent, the second lookup
    // breaks and the message names ru_brirolor_auth_etEmail. The password field and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
