package ru.brirolor.cabinet.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the cabinet screen: rows for name, email, password and phone, a second-factor
 * card with switch and progress, swipe-to-refresh and the loading-error block.
 */
public final class RuKonturCabinetFragmentCabinetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView ruKonturCabinetCvSecondFactor;

  @NonNull
  public final ImageButton ruKonturCabinetIvBack;

  @NonNull
  public final ImageButton ruKonturCabinetIvEdit;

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
   * This is a nested binding for the shared loading-error layout, not a View.
   */
  @NonNull
  public final RuKonturCabinetLoadingErrorBinding ruKonturCabinetLoadingError;

  /**
   * Typed only as View, so only base View methods are available on the divider without a cast.
   */
  @NonNull
  public final View ruKonturCabinetPasswordDivider;

  @NonNull
  public final ProgressBar ruKonturCabinetProgressBarSecondFactor;

  @NonNull
  public final SwitchMaterial ruKonturCabinetSmSecondFactor;

  @NonNull
  public final SwipeRefreshLayout ruKonturCabinetSwipeRefreshLayout;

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
   * This constructor takes nineteen positional arguments. They include five adjacent LinearLayouts
   * and five adjacent MaterialTextViews, so any reordering among them compiles and silently mixes
   * up rows or placeholders. Keep the argument order identical to the field list.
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
}
