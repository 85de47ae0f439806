/*
 * Holds typed references to a LinearLayout-rooted name-change form: three edit fields, close and
 * confirm image buttons, a progress bar and an instruction text. inflate creates the tree from
 * ru_brirolor_cabinet_change_name without attaching it and optionally adds it to the parent. It
 * then calls bind, which looks up the seven children in field order. bind either builds the
 * binding or throws, naming the first id it could not find. Fields are final and set once, so they
 * keep pointing at the views found at bind time even if the tree later changes.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.brirolor.extern.R;

public final class RuKonturCabinetChangeNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by ru_brirolor_cabinet_etMiddleNameValueChangeName; it is the first lookup in bind, so a
   * layout missing it fails before anything else is searched.
   */
  @NonNull
  public final AppCompatEditText ruKonturCabinetEtMiddleNameValueChangeName;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtNameValueChangeName;

  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSurnameValueChangeName;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseChangeName;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmChangeName;

  /**
   * A ProgressBar looked up by its own id; bind does not tie it to the buttons, so any coupling
   * between them lives in the code that uses this binding.
   */
  @NonNull
  public final ProgressBar ruKonturCabinetSecretChangeNameProgress;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionChangeName;

  public RuKonturCabinetChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtMiddleNameValueChangeName,
      @NonNull AppCompatEditText ruKonturCabinetEtNameValueChangeName,
      @NonNull AppCompatEditText ruKonturCabinetEtSurnameValueChangeName,
      @NonNull ImageButton ruKonturCabinetIvCloseChangeName,
      @NonNull ImageButton ruKonturCabinetIvConfirmChangeName,
      @NonNull ProgressBar ruKonturCabinetSecretChangeNameProgress,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionChangeName) {
    this.rootView = rootView;
    this.ruKonturCabinetEtMiddleNameValueChangeName = ruKonturCabinetEtMiddleNameValueChangeName;
    this.ruKonturCabinetEtNameValueChangeName = ruKonturCabinetEtNameValueChangeName;
    this.ruKonturCabinetEtSurnameValueChangeName = ruKonturCabinetEtSurnameValueChangeName;
    this.ruKonturCabinetIvCloseChangeName = ruKonturCabinetIvCloseChangeName;
    this.ruKonturCabinetIvConfirmChangeName = ruKonturCabinetIvConfirmChangeName;
    this.ruKonturCabinetSecretChangeNameProgress = ruKonturCabinetSecretChangeNameProgress;
    this.ruKonturCabinetTvInstructionDescriptionChangeName = ruKonturCabinetTvInstructionDescriptionChangeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ru_brirolor_cabinet_change_name and binds it; attachToParent adds the root to parent.
   */
  @NonNull
  public static RuKonturCabinetChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent without adding it; with a null parent those params are dropped.
    View root = inflater.inflate(R.layout.ru_brirolor_cabinet_change_name, parent, false);
    // Attaching is a separate step so that bind receives the layout root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up by its id; a missing one throws NullPointerException naming it.
   */
  @NonNull
  public static RuKonturCabinetChangeNameBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can name whichever one failed. For example, if
    // only the surname field is missing, the first two lookups pass and id ends as
    // ru_brirolor_cabinet_etSurnameValueChangeName.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block, so no later view
    // is searched once one is missing.
    missingId: {
      id = R.id.ru_brirolor_cabinet_etMiddleNameValueChangeName;
      // findChildViewById returns null when nothing under rootView has the id, which is what the
      // null checks rely on. The result is cast to the declared type by inference, so a view with
      // the right id but a different class throws ClassCastException here instead of reaching the
      // check.
      AppCompatEditText ruKonturCabinetEtMiddleNameValueChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetEtMiddleNameValueChangeName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_etNameValueChangeName;
      AppCompatEditText ruKonturCabinetEtNameValueChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetEtNameValueChangeName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_etSurnameValueChangeName;
      AppCompatEditText ruKonturCabinetEtSurnameValueChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetEtSurnameValueChangeName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivCloseChangeName;
      ImageButton ruKonturCabinetIvCloseChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvCloseChangeName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivConfirmChangeName;
      ImageButton ruKonturCabinetIvConfirmChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvConfirmChangeName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_secretChangeNameProgress;
      ProgressBar ruKonturCabinetSecretChangeNameProgress = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSecretChangeNameProgress == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvInstructionDescriptionChangeName;
      MaterialTextView ruKonturCabinetTvInstructionDescriptionChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvInstructionDescriptionChangeName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; reaching this line means all seven
      // views were found.
      return new RuKonturCabinetChangeNameBinding((LinearLayout) rootView,
          ruKonturCabinetEtMiddleNameValueChangeName,
          ruKonturCabinetEtNameValueChangeName,
          ruKonturCabinetEtSurnameValueChangeName,
          ruKonturCabinetIvCloseChangeName,
          ruKonturCabinetIvConfirmChangeName,
          ruKonturCabinetSecretChangeNameProgress,
          ruKonturCabinetTvInstructionDescriptionChangeName);
    }
    // Only reached through a break; id still holds the failing lookup's id, so the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
