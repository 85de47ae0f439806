/*
 * Abstract binding for the DSS crypto screen, exposing the scroll container and the RecyclerView
 * of action-result references plus the bindable DssCryptoViewModel and its item binding. The
 * constructor also receives the image, progress bar and toolbar but keeps fields only for the
 * scroll view and the list. A subclass applies the variables through setVm and setBinding.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.presentation.dss.DssCryptoReferenceItemViewModel;
import ru.brirolor.extern.presentation.dss.DssCryptoViewModel;

public abstract class FragmentDssCryptoBinding extends ViewDataBinding {

    public FragmentDssCryptoBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView dssCryptoIV,
            ProgressBar dssCryptoProgressBar,
            NestedScrollView nsvScroll,
            RecyclerView rvActionResultReferences,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nsvScroll = nsvScroll;
        this.rvActionResultReferences = rvActionResultReferences;
    }

    @NonNull public final NestedScrollView nsvScroll;
    @NonNull public final RecyclerView rvActionResultReferences;

    /**
     * Both start null until the setters run; assign them through setBinding and setVm so a rebind
     * is scheduled.
     */
    @Bindable public ItemBinding<DssCryptoReferenceItemViewModel> mBinding;
    @Bindable public DssCryptoViewModel mVm;

    public abstract void setBinding(
            @Nullable ItemBinding<DssCryptoReferenceItemViewModel> Binding);

    public abstract void setVm(@Nullable DssCryptoViewModel Vm);

}
