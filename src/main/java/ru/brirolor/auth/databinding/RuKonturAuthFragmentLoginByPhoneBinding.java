/*
 * Collects the phone screen's views behind one object. inflate builds the layout without attaching
 * it and binds the result. bind requires the sign-in button, the phone edit text, the progress
 * bar, the phone text-input layout and the toolbar. It looks them up in that order and throws a
 * NullPointerException naming the first absent one. A finished instance only holds these
 * references; callers add the view tree through getRoot.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.brirolor.extern.R;

/**
 * Holds the views of the phone number screen (layout ru_brirolor_auth_fragment_login_by_phone).
 */
public final class RuKonturAuthFragmentLoginByPhoneBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout before storing it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnAuthorise;

  @NonNull
  public final TextInputEditText ruKonturAuthEtPhone;

  @NonNull
  public final ProgressBar ruKonturAuthPbLoading;

  /**
   * Looked up by its own id, separately from ruKonturAuthEtPhone, so the layout must give both
   * views an id.
   */
  @NonNull
  public final TextInputLayout ruKonturAuthTilPhone;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  public RuKonturAuthFragmentLoginByPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnAuthorise,
      @NonNull TextInputEditText ruKonturAuthEtPhone,
      @NonNull ProgressBar ruKonturAuthPbLoading,
      @NonNull TextInputLayout ruKonturAuthTilPhone,
      @NonNull MaterialToolbar ruKonturAuthToolbar) {
    this.rootView = rootView;
    this.ruKonturAuthBtnAuthorise = ruKonturAuthBtnAuthorise;
    this.ruKonturAuthEtPhone = ruKonturAuthEtPhone;
    this.ruKonturAuthPbLoading = ruKonturAuthPbLoading;
    this.ruKonturAuthTilPhone = ruKonturAuthTilPhone;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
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
  public static RuKonturAuthFragmentLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach true the inflater would return parent itself, and bind would look for the five
    // ids in the wrong tree. So the root is inflated detached first.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_login_by_phone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentLoginByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw. id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.ru_brirolor_auth_btnAuthorise;
      // Searches only below rootView. A root that is not a ViewGroup makes this first lookup null,
      // so the error then names the button.
      MaterialButton ruKonturAuthBtnAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnAuthorise == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_etPhone;
      TextInputEditText ruKonturAuthEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtPhone == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_pbLoading;
      ProgressBar ruKonturAuthPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthPbLoading == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tilPhone;
      TextInputLayout ruKonturAuthTilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTilPhone == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      // All five lookups succeeded. This cast throws ClassCastException if the root is some other
      // view type.
      return new RuKonturAuthFragmentLoginByPhoneBinding((LinearLayout) rootView,
          ruKonturAuthBtnAuthorise,
          ruKonturAuthEtPhone,
          ruKonturAuthPbLoading,
          ruKonturAuthTilPhone,
          ruKonturAuthToolbar);
    }
    // Converts the failed id to its full resource name. For example, a missing toolbar yields a
    // message ending in id/ru_brirolor_auth_toolbar after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
