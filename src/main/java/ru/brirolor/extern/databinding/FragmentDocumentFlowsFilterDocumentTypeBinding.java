/*
 * Defines the binding contract for the document-type filter screen. It keeps the list view of
 * document types, the row item binding and the screen view model. It inflates its layout through
 * the data binding library, while a subclass provides the setters.
 */
package ru.brirolor.extern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.R;

import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentFlowsFilterDocumentTypeViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.documenttype.DocumentTypeViewModel;

public abstract class FragmentDocumentFlowsFilterDocumentTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDocumentFlowDocuments;

  @Bindable
  public ItemBinding<DocumentTypeViewModel> mBinding;

  @Bindable
  public DocumentFlowsFilterDocumentTypeViewModel mVm;

  /**
   * The toolbar is accepted but not stored; only the list view becomes a field.
   */
  public FragmentDocumentFlowsFilterDocumentTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar documentFlowFiltersToolbar, RecyclerView rvDocumentFlowDocuments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDocumentFlowDocuments = rvDocumentFlowDocuments;
  }

  public abstract void setBinding(@Nullable ItemBinding<DocumentTypeViewModel> binding);

  public abstract void setVm(@Nullable DocumentFlowsFilterDocumentTypeViewModel vm);

  /**
   * Each getter returns the last value written by the matching setter, or null if none was set.
   */
  @Nullable
  public ItemBinding<DocumentTypeViewModel> getBinding() {
    return mBinding;
  }

  @Nullable
  public DocumentFlowsFilterDocumentTypeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDocumentFlowsFilterDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_document_flows_filter_document_type into the given parent, attaching only
    // when attachToRoot is true. No binding component is passed.
    return ViewDataBinding.<FragmentDocumentFlowsFilterDocumentTypeBinding>inflateInternal(inflater, R.layout.fragment_document_flows_filter_document_type, root, attachToRoot, null);
  }
}
