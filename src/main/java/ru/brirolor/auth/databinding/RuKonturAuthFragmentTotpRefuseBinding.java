/*
 * Wraps the layout ru_brirolor_auth_fragment_totp_refuse in a typed holder. inflate builds the
 * view tree and hands its root to bind. bind finds the repeat-push button, the toolbar and the
 * enter-code text view by id, then passes them with the CoordinatorLayout root to the constructor.
 * A binding returned by bind therefore has every field filled.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.R;

public final class RuKonturAuthFragmentTotpRefuseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnRepeatPush;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvEnterCode;

  /**
   * Stores the views exactly as given, with no checks of its own; bind does the lookups and null
   * checks before it calls this constructor.
   */
  public RuKonturAuthFragmentTotpRefuseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnRepeatPush,
      @NonNull MaterialToolbar ruKonturAuthToolbar, @NonNull TextView ruKonturAuthTvEnterCode) {
    this.rootView = rootView;
    this.ruKonturAuthBtnRepeatPush = ruKonturAuthBtnRepeatPush;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvEnterCode = ruKonturAuthTvEnterCode;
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
  public static RuKonturAuthFragmentTotpRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends its layout params to the root. Attaching happens
    // below, and a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_totp_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentTotpRefuseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.ru_brirolor_auth_btnRepeatPush;
      MaterialButton ruKonturAuthBtnRepeatPush = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnRepeatPush == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvEnterCode;
      TextView ruKonturAuthTvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvEnterCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new RuKonturAuthFragmentTotpRefuseBinding((CoordinatorLayout) rootView,
          ruKonturAuthBtnRepeatPush, ruKonturAuthToolbar, ruKonturAuthTvEnterCode);
    }
    // Turns the numeric id into its resource name for the message; a missing toolbar, for example,
    // yields a name ending in id/ru_brirolor_auth_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
