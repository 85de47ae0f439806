package ru.brirolor.extern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.extern.presentation.documentflow.CertificateChoiceEntityViewModel;
import ru.brirolor.extern.presentation.documentflow.DocumentFlowCertificateChoiceViewModel;

/**
 * Binding base for the certificate choice screen. It holds the list view, its item binding and the
 * view model. The toolbar is passed in but not kept.
 */
public abstract class FragmentDocumentFlowCertificateChoiceBinding extends ViewDataBinding {

    public final RecyclerView certificateChoiceRV;

    public ItemBinding<CertificateChoiceEntityViewModel> mBinding;
    public DocumentFlowCertificateChoiceViewModel mVm;

    public FragmentDocumentFlowCertificateChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView certificateChoiceRV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificateChoiceRV = certificateChoiceRV;
    }

    /**
     * The item binding and the view model are separate variables. Each one can change without the
     * other.
     */
    public abstract void setBinding(ItemBinding<CertificateChoiceEntityViewModel> binding);

    public abstract void setVm(DocumentFlowCertificateChoiceViewModel vm);

    public DocumentFlowCertificateChoiceViewModel getVm() {
        return mVm;
    }

    public ItemBinding<CertificateChoiceEntityViewModel> getBinding() {
        return mBinding;
    }

    public static FragmentDocumentFlowCertificateChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ru.brirolor.extern.R.layout.fragment_document_flow_certificate_choice, root, attachToRoot, null);
    }
}
