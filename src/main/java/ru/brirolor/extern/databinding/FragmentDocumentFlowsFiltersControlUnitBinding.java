/*
 * Abstract binding for the control-unit filter fragment, exposing the RecyclerView of control
 * units along with the bindable view model and item binding. inflate builds it from the
 * fragment_document_flows_filters_control_unit layout. A concrete subclass implements setVm and
 * setBinding, which store the values and schedule a rebind; the getters return whatever was last
 * set, or null before that.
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

import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.ControlUnitViewModel;
import ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority.DocumentFlowsFilterControlUnitViewModel;

public abstract class FragmentDocumentFlowsFiltersControlUnitBinding extends ViewDataBinding {

    public FragmentDocumentFlowsFiltersControlUnitBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Toolbar documentFlowFiltersToolbar,
            RecyclerView rvDocumentFlowDocuments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDocumentFlowDocuments = rvDocumentFlowDocuments;
    }

    @NonNull public final RecyclerView rvDocumentFlowDocuments;

    @Bindable public ItemBinding<ControlUnitViewModel> mBinding;
    @Bindable public DocumentFlowsFilterControlUnitViewModel mVm;

    public abstract void setBinding(@Nullable ItemBinding<ControlUnitViewModel> Binding);

    public abstract void setVm(
            @Nullable DocumentFlowsFilterControlUnitViewModel Vm);

  @Nullable
  public ItemBinding<ControlUnitViewModel> getBinding() {
    return mBinding;
  }

  @Nullable
  public DocumentFlowsFilterControlUnitViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDocumentFlowsFiltersControlUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view uses root only for layout params and is not added to it;
    // the null argument means no DataBindingComponent is supplied.
    return ViewDataBinding.<FragmentDocumentFlowsFiltersControlUnitBinding>inflateInternal(inflater, R.layout.fragment_document_flows_filters_control_unit, root, attachToRoot, null);
  }
}
