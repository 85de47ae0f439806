/*
 * Binds a FrameLayout-rooted block with a get-code-again button and a timer text. There is no
 * inflate method, so callers bind an existing view, as the changing and confirmation bindings do
 * for their include. bind requires both children and throws a NullPointerException naming
 * whichever is missing first.
 */
package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.R;

public final class RuKonturCabinetLayoutSendCodeAgainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnGetCodeAgain;

  /**
   * The same object as rootView: bind assigns the root itself here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout ruKonturCabinetFlGetCodeAgain;

  @NonNull
  public final TextView ruKonturCabinetTvGetCodeAgainTimer;

  public RuKonturCabinetLayoutSendCodeAgainBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton ruKonturCabinetBtnGetCodeAgain,
      @NonNull FrameLayout ruKonturCabinetFlGetCodeAgain,
      @NonNull TextView ruKonturCabinetTvGetCodeAgainTimer) {
    this.rootView = rootView;
    this.ruKonturCabinetBtnGetCodeAgain = ruKonturCabinetBtnGetCodeAgain;
    this.ruKonturCabinetFlGetCodeAgain = ruKonturCabinetFlGetCodeAgain;
    this.ruKonturCabinetTvGetCodeAgainTimer = ruKonturCabinetTvGetCodeAgainTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturCabinetLayoutSendCodeAgainBinding bind(@NonNull View rootView) {
    // Holds the lookup in progress; only the button and the timer set it, since the frame is not
    // looked up.
    int id;
    missingId: {
      id = R.id.ru_brirolor_cabinet_btnGetCodeAgain;
      MaterialButton ruKonturCabinetBtnGetCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetBtnGetCodeAgain == null) {
        break missingId;
      }

      // No lookup and no null check here. The cast makes the frame field the root, and a root that
      // is not a FrameLayout throws ClassCastException before the timer lookup.
      FrameLayout ruKonturCabinetFlGetCodeAgain = (FrameLayout) rootView;

      id = R.id.ru_brirolor_cabinet_tvGetCodeAgainTimer;
      TextView ruKonturCabinetTvGetCodeAgainTimer = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvGetCodeAgainTimer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the frame field.
      return new RuKonturCabinetLayoutSendCodeAgainBinding((FrameLayout) rootView,
          ruKonturCabinetBtnGetCodeAgain, ruKonturCabinetFlGetCodeAgain,
          ruKonturCabinetTvGetCodeAgainTimer);
    }
    // id names the button or the timer, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
