/*
 * Binds the views of the TOTP code entry layout to typed fields. inflate builds the layout, adds
 * it to a parent when asked, and passes the root to bind. bind looks up each required child by id
 * and builds the binding only if every one is found; otherwise it throws and names the first id it
 * could not find. getRoot returns the root LinearLayout to whoever shows the screen.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
 * Holds the views of the typed code screen (layout ru_brirolor_auth_fragment_totp_enter_code).
 */
public final class RuKonturAuthFragmentTotpEnterCodeBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnSubmitTotpCode;

  @NonNull
  public final TextInputEditText ruKonturAuthEtTotpCode;

  @NonNull
  public final TextInputLayout ruKonturAuthTilTotpCode;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final FrameLayout ruKonturAuthViewLoading;

  public RuKonturAuthFragmentTotpEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnSubmitTotpCode,
      @NonNull TextInputEditText ruKonturAuthEtTotpCode,
      @NonNull TextInputLayout ruKonturAuthTilTotpCode,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull FrameLayout ruKonturAuthViewLoading) {
    this.rootView = rootView;
    this.ruKonturAuthBtnSubmitTotpCode = ruKonturAuthBtnSubmitTotpCode;
    this.ruKonturAuthEtTotpCode = ruKonturAuthEtTotpCode;
    this.ruKonturAuthTilTotpCode = ruKonturAuthTilTotpCode;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthViewLoading = ruKonturAuthViewLoading;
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
  public static RuKonturAuthFragmentTotpEnterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, and still lets
    // the parent supply layout params; the add below then happens only on request.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_totp_enter_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentTotpEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.ru_brirolor_auth_btnSubmitTotpCode;
      MaterialButton ruKonturAuthBtnSubmitTotpCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnSubmitTotpCode == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_etTotpCode;
      TextInputEditText ruKonturAuthEtTotpCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtTotpCode == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tilTotpCode;
      TextInputLayout ruKonturAuthTilTotpCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTilTotpCode == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_viewLoading;
      FrameLayout ruKonturAuthViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthViewLoading == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views.
      return new RuKonturAuthFragmentTotpEnterCodeBinding((LinearLayout) rootView,
          ruKonturAuthBtnSubmitTotpCode,
          ruKonturAuthEtTotpCode,
          ruKonturAuthTilTotpCode,
          ruKonturAuthToolbar,
          ruKonturAuthViewLoading);
    }
    // The failing id's full resource name goes into the message, so the error points at the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
