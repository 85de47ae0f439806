/*
 * Binds the LinearLayout-rooted layout ru_brirolor_cabinet_confirmation. Its children are an edit
 * field, a TextInputLayout, close and confirm image buttons, a progress bar, three text views and
 * an included send-code-again block. inflate creates the tree, optionally attaches it to parent
 * and passes the root to bind. bind resolves each top-level child by id, wraps the include in its
 * nested binding and constructs the instance. If any lookup fails, including one inside the
 * include, binding stops with a NullPointerException that names the missing id.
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

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.brirolor.extern.R;

public final class RuKonturCabinetConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by ru_brirolor_cabinet_etSecretConfirmation, the first lookup in bind, so it is checked
   * before the buttons.
   */
  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSecretConfirmation;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseConfirmation;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmConfirmation;

  @NonNull
  public final ProgressBar ruKonturCabinetSecretConfirmationProgress;

  /**
   * Nested binding over the include whose root has id ru_brirolor_cabinet_sendCodeAgain; the same
   * id is looked up by the changing binding for its own include.
   */
  @NonNull
  public final RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain;

  /**
   * A TextInputLayout found by its own id, independent of the edit field's lookup.
   */
  @NonNull
  public final TextInputLayout ruKonturCabinetTilSecretConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionTitleConfirmation;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvTitleConfirmation;

  /**
   * Receives the nested binding rather than its View; the included root is reachable through that
   * binding's getRoot.
   */
  public RuKonturCabinetConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtSecretConfirmation,
      @NonNull ImageButton ruKonturCabinetIvCloseConfirmation,
      @NonNull ImageButton ruKonturCabinetIvConfirmConfirmation,
      @NonNull ProgressBar ruKonturCabinetSecretConfirmationProgress,
      @NonNull RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain,
      @NonNull TextInputLayout ruKonturCabinetTilSecretConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionTitleConfirmation,
      @NonNull MaterialTextView ruKonturCabinetTvTitleConfirmation) {
    this.rootView = rootView;
    this.ruKonturCabinetEtSecretConfirmation = ruKonturCabinetEtSecretConfirmation;
    this.ruKonturCabinetIvCloseConfirmation = ruKonturCabinetIvCloseConfirmation;
    this.ruKonturCabinetIvConfirmConfirmation = ruKonturCabinetIvConfirmConfirmation;
    this.ruKonturCabinetSecretConfirmationProgress = ruKonturCabinetSecretConfirmationProgress;
    this.ruKonturCabinetSendCodeAgain = ruKonturCabinetSendCodeAgain;
    this.ruKonturCabinetTilSecretConfirmation = ruKonturCabinetTilSecretConfirmation;
    this.ruKonturCabinetTvInstructionDescriptionConfirmation = ruKonturCabinetTvInstructionDescriptionConfirmation;
    this.ruKonturCabinetTvInstructionTitleConfirmation = ruKonturCabinetTvInstructionTitleConfirmation;
    this.ruKonturCabinetTvTitleConfirmation = ruKonturCabinetTvTitleConfirmation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ru_brirolor_cabinet_confirmation and binds it; attachToParent adds the root to parent.
   */
  @NonNull
  public static RuKonturCabinetConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.ru_brirolor_cabinet_confirmation, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up by its id; a missing one throws NullPointerException naming it.
   */
  @NonNull
  public static RuKonturCabinetConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the message after a break names the missing view.
    int id;
    // The lookups run in field order, and the first null ends the block, so only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.ru_brirolor_cabinet_etSecretConfirmation;
      AppCompatEditText ruKonturCabinetEtSecretConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetEtSecretConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivCloseConfirmation;
      ImageButton ruKonturCabinetIvCloseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvCloseConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivConfirmConfirmation;
      ImageButton ruKonturCabinetIvConfirmConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvConfirmConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_secretConfirmationProgress;
      ProgressBar ruKonturCabinetSecretConfirmationProgress = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSecretConfirmationProgress == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_sendCodeAgain;
      // Fetched as a plain View so that an absent include fails under this layout's id before any
      // nested search.
      View ruKonturCabinetSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSendCodeAgain == null) {
        break missingId;
      }
      // Searches only inside the included view, for its button and timer. A missing one throws
      // from the nested bind with that child's id, not with the outer id.
      RuKonturCabinetLayoutSendCodeAgainBinding binding_ruKonturCabinetSendCodeAgain = RuKonturCabinetLayoutSendCodeAgainBinding.bind(ruKonturCabinetSendCodeAgain);
      // Reached only when the nested binding succeeded, so id now moves to the next top-level
      // view.
      id = R.id.ru_brirolor_cabinet_tilSecretConfirmation;
      TextInputLayout ruKonturCabinetTilSecretConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTilSecretConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvInstructionDescriptionConfirmation;
      MaterialTextView ruKonturCabinetTvInstructionDescriptionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvInstructionDescriptionConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvInstructionTitleConfirmation;
      MaterialTextView ruKonturCabinetTvInstructionTitleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvInstructionTitleConfirmation == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvTitleConfirmation;
      MaterialTextView ruKonturCabinetTvTitleConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvTitleConfirmation == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; all nine top-level lookups and the nested bind
      // succeeded to get here.
      return new RuKonturCabinetConfirmationBinding((LinearLayout) rootView,
          ruKonturCabinetEtSecretConfirmation,
          ruKonturCabinetIvCloseConfirmation,
          ruKonturCabinetIvConfirmConfirmation,
          ruKonturCabinetSecretConfirmationProgress,
          binding_ruKonturCabinetSendCodeAgain,
          ruKonturCabinetTilSecretConfirmation,
          ruKonturCabinetTvInstructionDescriptionConfirmation,
          ruKonturCabinetTvInstructionTitleConfirmation,
          ruKonturCabinetTvTitleConfirmation);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
