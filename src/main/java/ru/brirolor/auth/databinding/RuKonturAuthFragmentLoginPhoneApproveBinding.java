/*
 * Wraps the SMS code screen's view tree in one object with nine final view fields. inflate creates
 * the tree detached and hands its root to bind. bind looks up, in order, the code field, the
 * repeat frame, the progress bar, the code input layout, the toolbar and three text views. Any
 * absent id stops the lookups at once and leads to a NullPointerException naming that id. Callers
 * get an instance only when all eight children exist, and reach the tree itself through getRoot.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.brirolor.extern.R;

/**
 * Holds the views of the SMS code screen (layout ru_brirolor_auth_fragment_login_phone_approve).
 */
public final class RuKonturAuthFragmentLoginPhoneApproveBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the view it is given to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The edit text inside ruKonturAuthTilApproveCode; both are bound by their own ids, so removing
   * either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText ruKonturAuthEtApproveCode;

  /**
   * A FrameLayout in the layout. If the view under this id has another type, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout ruKonturAuthFlRepeat;

  @NonNull
  public final ProgressBar ruKonturAuthPbLoading;

  @NonNull
  public final TextInputLayout ruKonturAuthTilApproveCode;

  @NonNull
  public final MaterialToolbar ruKonturAuthToolbar;

  @NonNull
  public final TextView ruKonturAuthTvApproveDescription;

  /**
   * This field and the two text fields next to it are separate TextView lookups, each required by
   * bind in its own step.
   */
  @NonNull
  public final TextView ruKonturAuthTvApproveRepeatCode;

  @NonNull
  public final TextView ruKonturAuthTvApproveRepeatCountdown;

  public RuKonturAuthFragmentLoginPhoneApproveBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText ruKonturAuthEtApproveCode,
      @NonNull FrameLayout ruKonturAuthFlRepeat,
      @NonNull ProgressBar ruKonturAuthPbLoading,
      @NonNull TextInputLayout ruKonturAuthTilApproveCode,
      @NonNull MaterialToolbar ruKonturAuthToolbar,
      @NonNull TextView ruKonturAuthTvApproveDescription,
      @NonNull TextView ruKonturAuthTvApproveRepeatCode,
      @NonNull TextView ruKonturAuthTvApproveRepeatCountdown) {
    this.rootView = rootView;
    this.ruKonturAuthEtApproveCode = ruKonturAuthEtApproveCode;
    this.ruKonturAuthFlRepeat = ruKonturAuthFlRepeat;
    this.ruKonturAuthPbLoading = ruKonturAuthPbLoading;
    this.ruKonturAuthTilApproveCode = ruKonturAuthTilApproveCode;
    this.ruKonturAuthToolbar = ruKonturAuthToolbar;
    this.ruKonturAuthTvApproveDescription = ruKonturAuthTvApproveDescription;
    this.ruKonturAuthTvApproveRepeatCode = ruKonturAuthTvApproveRepeatCode;
    this.ruKonturAuthTvApproveRepeatCountdown = ruKonturAuthTvApproveRepeatCountdown;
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
  public static RuKonturAuthFragmentLoginPhoneApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent. bind
    // needs that root to find the children. parent is still used for layout params.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_login_phone_approve, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent. With a null parent and attachToParent
      // true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentLoginPhoneApproveBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the id whose lookup returned null, so the throw
    // below reports the first missing view in lookup order.
    missingId: {
      id = R.id.ru_brirolor_auth_etApproveCode;
      // findChildViewById searches the children of rootView and ignores rootView itself. Its
      // result is cast to TextInputEditText on assignment.
      TextInputEditText ruKonturAuthEtApproveCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthEtApproveCode == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_flRepeat;
      FrameLayout ruKonturAuthFlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthFlRepeat == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_pbLoading;
      ProgressBar ruKonturAuthPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthPbLoading == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tilApproveCode;
      TextInputLayout ruKonturAuthTilApproveCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTilApproveCode == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_toolbar;
      MaterialToolbar ruKonturAuthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthToolbar == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvApproveDescription;
      TextView ruKonturAuthTvApproveDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvApproveDescription == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_tvApproveRepeatCode;
      TextView ruKonturAuthTvApproveRepeatCode = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvApproveRepeatCode == null) {
        break missingId;
      }

      // The eighth and last lookup. If only this view is missing, the seven earlier lookups
      // succeed and the message names ru_brirolor_auth_tvApproveRepeatCountdown.
      id = R.id.ru_brirolor_auth_tvApproveRepeatCountdown;
      TextView ruKonturAuthTvApproveRepeatCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthTvApproveRepeatCountdown == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The cast further requires the root to be a
      // LinearLayout.
      return new RuKonturAuthFragmentLoginPhoneApproveBinding((LinearLayout) rootView,
          ruKonturAuthEtApproveCode,
          ruKonturAuthFlRepeat,
          ruKonturAuthPbLoading,
          ruKonturAuthTilApproveCode,
          ruKonturAuthToolbar,
          ruKonturAuthTvApproveDescription,
          ruKonturAuthTvApproveRepeatCode,
          ruKonturAuthTvApproveRepeatCountdown);
    }
    // getResourceName yields the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
