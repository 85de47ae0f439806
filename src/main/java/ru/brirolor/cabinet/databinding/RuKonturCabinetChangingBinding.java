/*
 * Binds the LinearLayout-rooted layout ru_brirolor_cabinet_changing. It holds an edit field and a
 * TextInputLayout, close and confirm image buttons, a progress bar, three text views and an
 * included send-code-again block. inflate creates and optionally attaches the tree, then bind
 * resolves each child by id and builds the instance. The included block is not kept as a plain
 * View: bind finds its root by id and passes it to the nested binding's bind, so its button, frame
 * and timer text are reached through that nested object. A missing view, whether top-level or
 * nested, ends in a NullPointerException naming it.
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

public final class RuKonturCabinetChangingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by ru_brirolor_cabinet_etSecretChanging, a different id from the TextInputLayout field,
   * so the two are separate lookups that can fail independently.
   */
  @NonNull
  public final AppCompatEditText ruKonturCabinetEtSecretChanging;

  @NonNull
  public final ImageButton ruKonturCabinetIvCloseChanging;

  @NonNull
  public final ImageButton ruKonturCabinetIvConfirmChanging;

  @NonNull
  public final ProgressBar ruKonturCabinetSecretChangingProgress;

  /**
   * Nested binding for the included block. Its root is the view with id
   * ru_brirolor_cabinet_sendCodeAgain in this layout, and its children are reached through this
   * object's own fields.
   */
  @NonNull
  public final RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain;

  @NonNull
  public final TextInputLayout ruKonturCabinetTilSecretChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionDescriptionChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvInstructionTitleChanging;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvTitleChanging;

  /**
   * Takes the already-built nested binding rather than a raw View; calling getRoot on that nested
   * binding gives back the included view.
   */
  public RuKonturCabinetChangingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText ruKonturCabinetEtSecretChanging,
      @NonNull ImageButton ruKonturCabinetIvCloseChanging,
      @NonNull ImageButton ruKonturCabinetIvConfirmChanging,
      @NonNull ProgressBar ruKonturCabinetSecretChangingProgress,
      @NonNull RuKonturCabinetLayoutSendCodeAgainBinding ruKonturCabinetSendCodeAgain,
      @NonNull TextInputLayout ruKonturCabinetTilSecretChanging,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionDescriptionChanging,
      @NonNull MaterialTextView ruKonturCabinetTvInstructionTitleChanging,
      @NonNull MaterialTextView ruKonturCabinetTvTitleChanging) {
    this.rootView = rootView;
    this.ruKonturCabinetEtSecretChanging = ruKonturCabinetEtSecretChanging;
    this.ruKonturCabinetIvCloseChanging = ruKonturCabinetIvCloseChanging;
    this.ruKonturCabinetIvConfirmChanging = ruKonturCabinetIvConfirmChanging;
    this.ruKonturCabinetSecretChangingProgress = ruKonturCabinetSecretChangingProgress;
    this.ruKonturCabinetSendCodeAgain = ruKonturCabinetSendCodeAgain;
    this.ruKonturCabinetTilSecretChanging = ruKonturCabinetTilSecretChanging;
    this.ruKonturCabinetTvInstructionDescriptionChanging = ruKonturCabinetTvInstructionDescriptionChanging;
    this.ruKonturCabinetTvInstructionTitleChanging = ruKonturCabinetTvInstructionTitleChanging;
    this.ruKonturCabinetTvTitleChanging = ruKonturCabinetTvTitleChanging;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ru_brirolor_cabinet_changing and binds it; attachToParent adds the root to parent.
   */
  @NonNull
  public static RuKonturCabinetChangingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.ru_brirolor_cabinet_changing, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up by its id; a missing one throws NullPointerException naming it.
   */
  @NonNull
  public static RuKonturCabinetChangingBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that a break leaves it naming the missing view.
    int id;
    // The first null breaks out of this block; the nine lookups run in the order below, so a
    // layout missing several views reports only the earliest.
    missingId: {
      id = R.id.ru_brirolor_cabinet_etSecretChanging;
      AppCompatEditText ruKonturCabinetEtSecretChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetEtSecretChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivCloseChanging;
      ImageButton ruKonturCabinetIvCloseChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvCloseChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivConfirmChanging;
      ImageButton ruKonturCabinetIvConfirmChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvConfirmChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_secretChangingProgress;
      ProgressBar ruKonturCabinetSecretChangingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSecretChangingProgress == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_sendCodeAgain;
      // The include's root is fetched as a plain View first, so a missing include is reported with
      // this layout's id before any nested lookup runs.
      View ruKonturCabinetSendCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSendCodeAgain == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view. If its button or timer is missing,
      // it throws its own NullPointerException naming that child's id, and the outer id plays no
      // part in that failure.
      RuKonturCabinetLayoutSendCodeAgainBinding binding_ruKonturCabinetSendCodeAgain = RuKonturCabinetLayoutSendCodeAgainBinding.bind(ruKonturCabinetSendCodeAgain);
      // id moves on only after the nested binding has succeeded.
      id = R.id.ru_brirolor_cabinet_tilSecretChanging;
      TextInputLayout ruKonturCabinetTilSecretChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTilSecretChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging;
      MaterialTextView ruKonturCabinetTvInstructionDescriptionChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvInstructionDescriptionChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvInstructionTitleChanging;
      MaterialTextView ruKonturCabinetTvInstructionTitleChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvInstructionTitleChanging == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvTitleChanging;
      MaterialTextView ruKonturCabinetTvTitleChanging = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvTitleChanging == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; getting here means all top-level views and
      // the nested binding were resolved.
      return new RuKonturCabinetChangingBinding((LinearLayout) rootView,
          ruKonturCabinetEtSecretChanging,
          ruKonturCabinetIvCloseChanging,
          ruKonturCabinetIvConfirmChanging,
          ruKonturCabinetSecretChangingProgress,
          binding_ruKonturCabinetSendCodeAgain,
          ruKonturCabinetTilSecretChanging,
          ruKonturCabinetTvInstructionDescriptionChanging,
          ruKonturCabinetTvInstructionTitleChanging,
          ruKonturCabinetTvTitleChanging);
    }
    // Reached only through a break, so id is the last lookup tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
