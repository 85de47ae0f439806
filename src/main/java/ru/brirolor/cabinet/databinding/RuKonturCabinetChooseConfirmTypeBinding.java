/*
 * Binds the LinearLayout-rooted chooser ru_brirolor_cabinet_choose_confirm_type. It holds three
 * material buttons for mail, password and phone, a close button, a content LinearLayout, a
 * progress bar, a title text and an included loading-error block. inflate builds and optionally
 * attaches the tree, and bind resolves every child in field order. The loading-error include is
 * wrapped by its own binding, whose bind also requires a try-again button, an image and two texts
 * inside it. The first view that cannot be found aborts binding with a NullPointerException naming
 * its id.
 */
package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.brirolor.extern.R;

public final class RuKonturCabinetChooseConfirmTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three confirm buttons are separate lookups of the same type; bind checks them in mail,
   * password, phone order.
   */
  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByMail;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByPassword;

  @NonNull
  public final MaterialButton ruKonturCabinetBtnConfirmByPhone;

  @NonNull
  public final ImageButton ruKonturCabinetIvClose;

  /**
   * A LinearLayout found by ru_brirolor_cabinet_llContentConfirmType, distinct from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout ruKonturCabinetLlContentConfirmType;

  /**
   * Exposes only the try-again button of the included error layout, though binding it requires
   * four views there.
   */
  @NonNull
  public final RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError;

  @NonNull
  public final ProgressBar ruKonturCabinetProgressBarConfirmType;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvChangeTitle;

  /**
   * Assigns without checks; bind passes non-null views only, together with the nested binding
   * built from the loading-error include.
   */
  public RuKonturCabinetChooseConfirmTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByMail,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByPassword,
      @NonNull MaterialButton ruKonturCabinetBtnConfirmByPhone,
      @NonNull ImageButton ruKonturCabinetIvClose,
      @NonNull LinearLayout ruKonturCabinetLlContentConfirmType,
      @NonNull RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError,
      @NonNull ProgressBar ruKonturCabinetProgressBarConfirmType,
      @NonNull MaterialTextView ruKonturCabinetTvChangeTitle) {
    this.rootView = rootView;
    this.ruKonturCabinetBtnConfirmByMail = ruKonturCabinetBtnConfirmByMail;
    this.ruKonturCabinetBtnConfirmByPassword = ruKonturCabinetBtnConfirmByPassword;
    this.ruKonturCabinetBtnConfirmByPhone = ruKonturCabinetBtnConfirmByPhone;
    this.ruKonturCabinetIvClose = ruKonturCabinetIvClose;
    this.ruKonturCabinetLlContentConfirmType = ruKonturCabinetLlContentConfirmType;
    this.ruKonturCabinetLoadingError = ruKonturCabinetLoadingError;
    this.ruKonturCabinetProgressBarConfirmType = ruKonturCabinetProgressBarConfirmType;
    this.ruKonturCabinetTvChangeTitle = ruKonturCabinetTvChangeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ru_brirolor_cabinet_choose_confirm_type and binds it; attachToParent adds the root to parent.
   */
  @NonNull
  public static RuKonturCabinetChooseConfirmTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the root is returned unattached and parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.ru_brirolor_cabinet_choose_confirm_type, parent, false);
    // The parent is touched only here; with attachToParent true it must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up by its id; a missing one throws NullPointerException naming it.
   */
  @NonNull
  public static RuKonturCabinetChooseConfirmTypeBinding bind(@NonNull View rootView) {
    // Records the current lookup so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.ru_brirolor_cabinet_btnConfirmByMail;
      MaterialButton ruKonturCabinetBtnConfirmByMail = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetBtnConfirmByMail == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_btnConfirmByPassword;
      MaterialButton ruKonturCabinetBtnConfirmByPassword = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetBtnConfirmByPassword == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_btnConfirmByPhone;
      MaterialButton ruKonturCabinetBtnConfirmByPhone = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetBtnConfirmByPhone == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivClose;
      ImageButton ruKonturCabinetIvClose = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvClose == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llContentConfirmType;
      // Generic inference casts the result, so a view of another class under this id throws
      // ClassCastException on assignment, not NullPointerException.
      LinearLayout ruKonturCabinetLlContentConfirmType = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlContentConfirmType == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_loadingError;
      // The include is located as a plain View under this layout's id before its contents are
      // checked.
      View ruKonturCabinetLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLoadingError == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming its child if one is missing
      // inside the include; id is then left unchanged.
      RuKonturCabinetLoadingErrorBinding binding_ruKonturCabinetLoadingError = RuKonturCabinetLoadingErrorBinding.bind(ruKonturCabinetLoadingError);
      id = R.id.ru_brirolor_cabinet_progressBarConfirmType;
      ProgressBar ruKonturCabinetProgressBarConfirmType = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetProgressBarConfirmType == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvChangeTitle;
      MaterialTextView ruKonturCabinetTvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvChangeTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; all eight children were found to reach this
      // point.
      return new RuKonturCabinetChooseConfirmTypeBinding((LinearLayout) rootView,
          ruKonturCabinetBtnConfirmByMail,
          ruKonturCabinetBtnConfirmByPassword,
          ruKonturCabinetBtnConfirmByPhone,
          ruKonturCabinetIvClose,
          ruKonturCabinetLlContentConfirmType,
          binding_ruKonturCabinetLoadingError,
          ruKonturCabinetProgressBarConfirmType,
          ruKonturCabinetTvChangeTitle);
    }
    // id is the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
