/*
 * Binds a ConstraintLayout-rooted error block that carries a try-again button, an image, and title
 * and subtitle texts. bind does four lookups, but the instance keeps only the root and the button.
 * The other three act as presence checks, so a layout lacking any of them fails with a
 * NullPointerException naming that id. No inflate method exists, so callers pass an existing view
 * to bind.
 */
package ru.brirolor.cabinet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.brirolor.extern.R;

public final class RuKonturCabinetLoadingErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnTryAgain;

  public RuKonturCabinetLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ruKonturCabinetBtnTryAgain) {
    this.rootView = rootView;
    this.ruKonturCabinetBtnTryAgain = ruKonturCabinetBtnTryAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturCabinetLoadingErrorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.ru_brirolor_cabinet_btnTryAgain;
      MaterialButton ruKonturCabinetBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetBtnTryAgain == null) {
        break missingId;
      }

      // Required but not stored: a missing image id stops binding here.
      id = R.id.ru_brirolor_cabinet_ivLoadingError;
      AppCompatImageView ruKonturCabinetIvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvLoadingError == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a wrong root type surfaces as
      // ClassCastException only once those views were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Title and subtitle are checked in subtitle-then-title order and, like the image, are
      // dropped after the check.
      id = R.id.ru_brirolor_cabinet_tvLoadingErrorSubtitle;
      MaterialTextView ruKonturCabinetTvLoadingErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvLoadingErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_cabinet_tvLoadingErrorTitle;
      MaterialTextView ruKonturCabinetTvLoadingErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvLoadingErrorTitle == null) {
        break missingId;
      }

      // Only the button is passed on; the image and both texts found above serve only to confirm
      // the layout has them.
      return new RuKonturCabinetLoadingErrorBinding(root, ruKonturCabinetBtnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
