/*
 * Base for the document decryption screen's binding. It keeps only the
 * DocumentDecryptionViewModel, which subclasses store via setVm and getVm returns; the toolbar
 * passed to the constructor is not kept.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.document.crypto.DocumentDecryptionViewModel;

public abstract class FragmentDocumentDecryptionBinding extends ViewDataBinding {

    public DocumentDecryptionViewModel mVm;

    public FragmentDocumentDecryptionBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(DocumentDecryptionViewModel vm);

    public DocumentDecryptionViewModel getVm() {
        return mVm;
    }
}
