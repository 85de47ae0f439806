/*
 * Defines the binding contract for the document-flow list screen. It keeps references to the app
 * bar, the coordinator, the filter button, the document list, the swipe-refresh container and the
 * included empty-state layout. It also declares two bindable variables: the row item binding and
 * the screen view model. A concrete subclass provides the setters and moves view-model state into
 * these views.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListEntityViewModel;
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListViewModel;

/**
 * Subclasses must implement both setters, and each of them triggers a rebind of the views that
 * depend on the value.
 */
public abstract class FragmentDocumentFlowListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final CoordinatorLayout documentFlowListCoordinator;

  @NonNull
  public final AppCompatImageButton ibDocumentFlowListFilter;

  @NonNull
  public final RecyclerView rvDocumentFlows;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ViewDocumentsListEmptyBinding viewDocumentFlowListEmpty;

  /**
   * Row layout description that goes to the list adapter together with the documents. It is
   * written through setBinding.
   */
  @Bindable
  public ItemBinding<DocumentFlowListEntityViewModel> mBinding;

  /**
   * Screen view model whose observable flags and document list drive the views. It is written
   * through setVm and may be null.
   */
  @Bindable
  public DocumentFlowListViewModel mVm;

  /**
   * Receives every view of the layout but keeps only six as fields. The chip group, the six chips,
   * the scroll view and the toolbar are accepted as parameters and are not stored.
   */
  public FragmentDocumentFlowListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout2, ChipGroup cgDocumentFlowFilters,
      Chip chipDocumentFlowFilterApplication, Chip chipDocumentFlowFilterDemand, Chip chipDocumentFlowFilterLetter,
      Chip chipDocumentFlowFilterReconciliation, Chip chipDocumentFlowFilterReport,
      Chip chipDocumentFlowFilterSubmission, CoordinatorLayout documentFlowListCoordinator,
      HorizontalScrollView horizontalScrollView, AppCompatImageButton ibDocumentFlowListFilter,
      RecyclerView rvDocumentFlows, SwipeRefreshLayout srlRefresh, Toolbar toolbar,
      ViewDocumentsListEmptyBinding viewDocumentFlowListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout2 = appBarLayout2;
    this.documentFlowListCoordinator = documentFlowListCoordinator;
    this.ibDocumentFlowListFilter = ibDocumentFlowListFilter;
    this.rvDocumentFlows = rvDocumentFlows;
    this.srlRefresh = srlRefresh;
    this.viewDocumentFlowListEmpty = viewDocumentFlowListEmpty;
  }

  /**
   * Both setters accept null, and the screen then shows the default state read from a missing
   * model.
   */
  public abstract void setBinding(@Nullable ItemBinding<DocumentFlowListEntityViewModel> binding);

  public abstract void setVm(@Nullable DocumentFlowListViewModel vm);
}
