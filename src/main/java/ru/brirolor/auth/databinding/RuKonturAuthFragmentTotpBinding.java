/*
 * Gives the push confirmation screen its typed views. inflate creates the layout detached and
 * calls bind. bind finds a frame, the toolbar and three text views by id, in that order. Any
 * missing id aborts with a NullPointerException that names it. An instance exists only when all
 * five were found; it stores them with the root and exposes the root through getRoot.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.brirolor.extern.R;

/**
 * Holds the views of the push confirmation screen (layout ru_brirolor_auth_fragment_totp).
 */
public final class RuKonturAuthFragmentTotpBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view bind receives.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout found by id. A view of another type under this id makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout ruKonturAuthFlLoading;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvEnterCode;

  @NonNull
  public final TextView ruKonturAuthTvPushExpirationTime;

  @NonNull
  public final TextView ruKonturAuthTvRepeatPush;

  public RuKonturAuthFragmentTotpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ruKonturAuthFlLoading,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull TextView ruKonturAuthTvEnterCode,
      @NonNull TextView ruKonturAuthTvPushExpirationTime,
      @NonNull TextView ruKonturAuthTvRepeatPush) {
    this.rootView = rootView;
    this.ruKonturAuthFlLoading = ruKonturAuthFlLoading;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvEnterCode = ruKonturAuthTvEnterCode;
    this.ruKonturAuthTvPushExpirationTime = ruKonturAuthTvPushExpirationTime;
    this.ruKonturAuthTvRepeatPush = ruKonturAuthTvRepeatPush;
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
  public static RuKonturAuthFragmentTotpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true it would return
    // parent, and bind would search there instead.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_totp, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent or throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentTotpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here and leaves id naming the absent view for the
    // error below.
    missingId: {
      id = R.id.ru_brirolor_auth_flLoading;
      // findChildViewById looks only among rootView's children. A root that is not a ViewGroup
      // makes this first lookup fail, so the error names ru_brirolor_auth_flLoading.
      FrameLayout ruKonturAuthFlLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthFlLoading == null) {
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

      id = R.id.ru_brirolor_auth_tvPushExpirationTime;
      TextView ruKonturAuthTvPushExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvPushExpirationTime == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvRepeatPush;
      TextView ruKonturAuthTvRepeatPush = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvRepeatPush == null) {
        break missingId;
      }

      // Reached with all five children found. The cast to LinearLayout is the last check that can
      // fail.
      return new RuKonturAuthFragmentTotpBinding((LinearLayout) rootView,
          ruKonturAuthFlLoading,
          ruKonturAuthToolbar,
          ruKonturAuthTvEnterCode,
          ruKonturAuthTvPushExpirationTime,
          ruKonturAuthTvRepeatPush);
    }
    // Worked case: if only the repeat text is missing, four lookups pass and the fifth breaks. The
    // message then ends with id/ru_brirolor_auth_tvRepeatPush.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
