/*
 * Turns the password restore layout into an object with ten final view fields. inflate builds the
 * layout without a parent link and binds it. bind looks up two buttons, the e-mail field, two
 * linear layouts, the progress bar, the e-mail input layout, the toolbar and a hint text. The
 * lookups run in that order, and the first id that cannot be found produces a NullPointerException
 * naming it. On success the constructor just stores the references, so the object lives as long as
 * the caller keeps it.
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
import com.google.android.material.textfield.TextInputLayout;

import ru.brirolor.extern.R;

/**
 * Holds the views of the password restore screen (layout ru_brirolor_auth_fragment_restore_password).
 */
public final class RuKonturAuthFragmentRestorePasswordBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnRestoreLogin;

  @NonNull
  public final MaterialButton ruKonturAuthBtnRestoreSend;

  @NonNull
  public final TextInputEditText ruKonturAuthEtRestoreEmail;

  /**
   * This view and ruKonturAuthLlRestoreSuccess are both LinearLayouts found below the root. Each
   * has its own required lookup in bind.
   */
  @NonNull
  public final LinearLayout ruKonturAuthLlRestoreContent;

  @NonNull
  public final LinearLayout ruKonturAuthLlRestoreSuccess;

  @NonNull
  public final ProgressBar ruKonturAuthPbLoading;

  /**
   * The input layout and ruKonturAuthEtRestoreEmail are separate lookups. The layout must
   * therefore keep ids on both the wrapper and the edit text.
   */
  @NonNull
  public final TextInputLayout ruKonturAuthTilRestoreEmail;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvRestoreSuccessHint;

  public RuKonturAuthFragmentRestorePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnRestoreLogin,
      @NonNull MaterialButton ruKonturAuthBtnRestoreSend,
      @NonNull TextInputEditText ruKonturAuthEtRestoreEmail,
      @NonNull LinearLayout ruKonturAuthLlRestoreContent,
      @NonNull LinearLayout ruKonturAuthLlRestoreSuccess,
      @NonNull ProgressBar ruKonturAuthPbLoading,
      @NonNull TextInputLayout ruKonturAuthTilRestoreEmail,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull TextView ruKonturAuthTvRestoreSuccessHint) {
    this.rootView = rootView;
    this.ruKonturAuthBtnRestoreLogin = ruKonturAuthBtnRestoreLogin;
    this.ruKonturAuthBtnRestoreSend = ruKonturAuthBtnRestoreSend;
    this.ruKonturAuthEtRestoreEmail = ruKonturAuthEtRestoreEmail;
    this.ruKonturAuthLlRestoreContent = ruKonturAuthLlRestoreContent;
    this.ruKonturAuthLlRestoreSuccess = ruKonturAuthLlRestoreSuccess;
    this.ruKonturAuthPbLoading = ruKonturAuthPbLoading;
    this.ruKonturAuthTilRestoreEmail = ruKonturAuthTilRestoreEmail;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvRestoreSuccessHint = ruKonturAuthTvRestoreSuccessHint;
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
  public static RuKonturAuthFragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given parent for layout params but told not to attach. Attaching would make
    // it return parent, and bind would then read the wrong tree.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_restore_password, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentRestorePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup breaks out of this block, id still names
    // that missing view.
    missingId: {
      id = R.id.ru_brirolor_auth_btnRestoreLogin;
      // Searches among the children of rootView, so an id set on the root itself is never matched.
      // Each result is cast on assignment to its declared type.
      MaterialButton ruKonturAuthBtnRestoreLogin = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnRestoreLogin == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_btnRestoreSend;
      MaterialButton ruKonturAuthBtnRestoreSend = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnRestoreSend == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_etRestoreEmail;
      TextInputEditText ruKonturAuthEtRestoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtRestoreEmail == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_llRestoreContent;
      LinearLayout ruKonturAuthLlRestoreContent = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthLlRestoreContent == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_llRestoreSuccess;
      LinearLayout ruKonturAuthLlRestoreSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthLlRestoreSuccess == null) {
        break missingId;
      }

      // The progress bar shares the id ru_brirolor_auth_pbLoading with other screens' bindings.
      // Each binding searches only the tree it was handed.
      id = R.id.ru_brirolor_auth_pbLoading;
      ProgressBar ruKonturAuthPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthPbLoading == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tilRestoreEmail;
      TextInputLayout ruKonturAuthTilRestoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTilRestoreEmail == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvRestoreSuccessHint;
      TextView ruKonturAuthTvRestoreSuccessHint = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvRestoreSuccessHint == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned non-null. The cast to LinearLayout
      // throws ClassCastException for any other root type.
      return new RuKonturAuthFragmentRestorePasswordBinding((LinearLayout) rootView,
          ruKonturAuthBtnRestoreLogin,
          ruKonturAuthBtnRestoreSend,
          ruKonturAuthEtRestoreEmail,
          ruKonturAuthLlRestoreContent,
          ruKonturAuthLlRestoreSuccess,
          ruKonturAuthPbLoading,
          ruKonturAuthTilRestoreEmail,
          ruKonturAuthToolbar,
          ruKonturAuthTvRestoreSuccessHint);
    }
    // Worked case: with the success layout missing, the first four lookups pass and the fifth
    // breaks. The message then names ru_brirolor_auth_llRestoreSuccess, and the remaining four
    // views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
