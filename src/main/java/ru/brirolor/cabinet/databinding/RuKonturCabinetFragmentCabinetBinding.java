/*
 * Binds the CoordinatorLayout-rooted screen ru_brirolor_cabinet_fragment_cabinet. It holds a
 * swipe-refresh layout, a content LinearLayout, name, email, phone and password LinearLayouts with
 * their placeholder texts, and back and edit buttons. It also holds a second-factor card, switch
 * and progress bar, a divider, an employee description text and an included loading-error block.
 * inflate builds and optionally attaches the tree, then bind resolves all eighteen children in
 * field order and passes them to the constructor. bind returns a binding only when every lookup
 * succeeds, including the nested loading-error bind; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.brirolor.extern.R;

public final class RuKonturCabinetFragmentCabinetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A CardView found by ru_brirolor_cabinet_cvSecondFactor; the switch and the progress bar are
   * separate lookups with their own ids and are not reached through this card.
   */
  @NonNull
  public final CardView ruKonturCabinetCvSecondFactor;

  /**
   * Back and edit are both ImageButtons found by different ids, so swapping their ids in the
   * layout would go unnoticed by bind.
   */
  @NonNull
  public final ImageButton ruKonturCabinetIvBack;

  @NonNull
  public final ImageButton ruKonturCabinetIvEdit;

  /**
   * Found by ru_brirolor_cabinet_llContent; it is one of five LinearLayout fields, each from its
   * own id.
   */
  @NonNull
  public final LinearLayout ruKonturCabinetLlContent;

  @NonNull
  public final LinearLayout ruKonturCabinetLlEmail;

  @NonNull
  public final LinearLayout ruKonturCabinetLlName;

  @NonNull
  public final LinearLayout ruKonturCabinetLlPassword;

  @NonNull
  public final LinearLayout ruKonturCabinetLlPhone;

  /**
   * Nested binding for the included error block; through it, callers reach only the try-again
   * button.
   */
  @NonNull
  public final RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError;

  /**
   * Typed as plain View, so any view class under ru_brirolor_cabinet_passwordDivider passes bind
   * without a cast.
   */
  @NonNull
  public final View ruKonturCabinetPasswordDivider;

  @NonNull
  public final ProgressBar ruKonturCabinetProgressBarSecondFactor;

  /**
   * A SwitchMaterial found by id; a view of another class under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final SwitchMaterial ruKonturCabinetSmSecondFactor;

  /**
   * Looked up as a descendant by id rather than taken from rootView, which stays the
   * CoordinatorLayout.
   */
  @NonNull
  public final SwipeRefreshLayout ruKonturCabinetSwipeRefreshLayout;

  /**
   * The four placeholder texts and the employee description are all MaterialTextViews, each
   * checked by its own id in bind.
   */
  @NonNull
  public final MaterialTextView ruKonturCabinetTvEmailPlaceholder;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvEmployeeDescription;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvNamePlaceholder;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvPasswordPlaceholder;

  @NonNull
  public final MaterialTextView ruKonturCabinetTvPhonePlaceholder;

  /**
   * Assigns all eighteen views and the root without checks; bind supplies only non-null values.
   */
  public RuKonturCabinetFragmentCabinetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView ruKonturCabinetCvSecondFactor,
      @NonNull ImageButton ruKonturCabinetIvBack, @NonNull ImageButton ruKonturCabinetIvEdit,
      @NonNull LinearLayout ruKonturCabinetLlContent, @NonNull LinearLayout ruKonturCabinetLlEmail,
      @NonNull LinearLayout ruKonturCabinetLlName,
      @NonNull LinearLayout ruKonturCabinetLlPassword,
      @NonNull LinearLayout ruKonturCabinetLlPhone,
      @NonNull RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError,
      @NonNull View ruKonturCabinetPasswordDivider,
      @NonNull ProgressBar ruKonturCabinetProgressBarSecondFactor,
      @NonNull SwitchMaterial ruKonturCabinetSmSecondFactor,
      @NonNull SwipeRefreshLayout ruKonturCabinetSwipeRefreshLayout,
      @NonNull MaterialTextView ruKonturCabinetTvEmailPlaceholder,
      @NonNull MaterialTextView ruKonturCabinetTvEmployeeDescription,
      @NonNull MaterialTextView ruKonturCabinetTvNamePlaceholder,
      @NonNull MaterialTextView ruKonturCabinetTvPasswordPlaceholder,
      @NonNull MaterialTextView ruKonturCabinetTvPhonePlaceholder) {
    this.rootView = rootView;
    this.ruKonturCabinetCvSecondFactor = ruKonturCabinetCvSecondFactor;
    this.ruKonturCabinetIvBack = ruKonturCabinetIvBack;
    this.ruKonturCabinetIvEdit = ruKonturCabinetIvEdit;
    this.ruKonturCabinetLlContent = ruKonturCabinetLlContent;
    this.ruKonturCabinetLlEmail = ruKonturCabinetLlEmail;
    this.ruKonturCabinetLlName = ruKonturCabinetLlName;
    this.ruKonturCabinetLlPassword = ruKonturCabinetLlPassword;
    this.ruKonturCabinetLlPhone = ruKonturCabinetLlPhone;
    this.ruKonturCabinetLoadingError = ruKonturCabinetLoadingError;
    this.ruKonturCabinetPasswordDivider = ruKonturCabinetPasswordDivider;
    this.ruKonturCabinetProgressBarSecondFactor = ruKonturCabinetProgressBarSecondFactor;
    this.ruKonturCabinetSmSecondFactor = ruKonturCabinetSmSecondFactor;
    this.ruKonturCabinetSwipeRefreshLayout = ruKonturCabinetSwipeRefreshLayout;
    this.ruKonturCabinetTvEmailPlaceholder = ruKonturCabinetTvEmailPlaceholder;
    this.ruKonturCabinetTvEmployeeDescription = ruKonturCabinetTvEmployeeDescription;
    this.ruKonturCabinetTvNamePlaceholder = ruKonturCabinetTvNamePlaceholder;
    this.ruKonturCabinetTvPasswordPlaceholder = ruKonturCabinetTvPasswordPlaceholder;
    this.ruKonturCabinetTvPhonePlaceholder = ruKonturCabinetTvPhonePlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates ru_brirolor_cabinet_fragment_cabinet and binds it; attachToParent adds the root to parent.
   */
  @NonNull
  public static RuKonturCabinetFragmentCabinetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params, and the returned view is the
    // CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.ru_brirolor_cabinet_fragment_cabinet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each child up by its id; a missing one throws NullPointerException naming it.
   */
  @NonNull
  public static RuKonturCabinetFragmentCabinetBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If only the email placeholder is missing, the first thirteen
    // lookups pass, id becomes ru_brirolor_cabinet_tvEmailPlaceholder, the null check breaks, and
    // the message names that id.
    int id;
    // Every failed check breaks to the throw after this block; no view after the first missing one
    // is searched.
    missingId: {
      id = R.id.ru_brirolor_cabinet_cvSecondFactor;
      // findChildViewById returns null when no descendant of rootView carries the id, and the
      // result is cast by inference to the declared type.
      CardView ruKonturCabinetCvSecondFactor = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetCvSecondFactor == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivBack;
      ImageButton ruKonturCabinetIvBack = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvBack == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_ivEdit;
      ImageButton ruKonturCabinetIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetIvEdit == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llContent;
      LinearLayout ruKonturCabinetLlContent = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlContent == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llEmail;
      LinearLayout ruKonturCabinetLlEmail = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlEmail == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llName;
      LinearLayout ruKonturCabinetLlName = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlName == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llPassword;
      LinearLayout ruKonturCabinetLlPassword = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlPassword == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_llPhone;
      LinearLayout ruKonturCabinetLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLlPhone == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_loadingError;
      // The include's root is found as a plain View first, so a missing include is reported with
      // this layout's id.
      View ruKonturCabinetLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetLoadingError == null) {
        break missingId;
      }
      // The nested bind checks four views inside the include and throws its own
      // NullPointerException naming its child if one is absent; id here is not updated by it.
      RuKonturCabinetLoadingErrorBinding binding_ruKonturCabinetLoadingError = RuKonturCabinetLoadingErrorBinding.bind(ruKonturCabinetLoadingError);
      id = R.id.ru_brirolor_cabinet_passwordDivider;
      // Being a plain View, this lookup can only fail by returning null, never by a class
      // mismatch.
      View ruKonturCabinetPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetPasswordDivider == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_progressBarSecondFactor;
      ProgressBar ruKonturCabinetProgressBarSecondFactor = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetProgressBarSecondFactor == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_smSecondFactor;
      SwitchMaterial ruKonturCabinetSmSecondFactor = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSmSecondFactor == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_swipeRefreshLayout;
      // Found like any other child; reaching this lookup means the loading-error include and its
      // contents were already resolved.
      SwipeRefreshLayout ruKonturCabinetSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetSwipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvEmailPlaceholder;
      MaterialTextView ruKonturCabinetTvEmailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvEmailPlaceholder == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvEmployeeDescription;
      MaterialTextView ruKonturCabinetTvEmployeeDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvEmployeeDescription == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvNamePlaceholder;
      MaterialTextView ruKonturCabinetTvNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvNamePlaceholder == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvPasswordPlaceholder;
      MaterialTextView ruKonturCabinetTvPasswordPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvPasswordPlaceholder == null) {
        break missingId;
      }
      id = R.id.ru_brirolor_cabinet_tvPhonePlaceholder;
      MaterialTextView ruKonturCabinetTvPhonePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturCabinetTvPhonePlaceholder == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; all eighteen lookups succeeded to reach
      // it.
      return new RuKonturCabinetFragmentCabinetBinding((CoordinatorLayout) rootView,
          ruKonturCabinetCvSecondFactor,
          ruKonturCabinetIvBack,
          ruKonturCabinetIvEdit,
          ruKonturCabinetLlContent,
          ruKonturCabinetLlEmail,
          ruKonturCabinetLlName,
          ruKonturCabinetLlPassword,
          ruKonturCabinetLlPhone,
          binding_ruKonturCabinetLoadingError,
          ruKonturCabinetPasswordDivider,
          ruKonturCabinetProgressBarSecondFactor,
          ruKonturCabinetSmSecondFactor,
          ruKonturCabinetSwipeRefreshLayout,
          ruKonturCabinetTvEmailPlaceholder,
          ruKonturCabinetTvEmployeeDescription,
          ruKonturCabinetTvNamePlaceholder,
          ruKonturCabinetTvPasswordPlaceholder,
          ruKonturCabinetTvPhonePlaceholder);
    }
    // Only reached by a break, so id is the lookup that returned null, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
