/*
 * Exposes the document screen's PhotoView and its DocumentViewModel to the layout. inflate builds
 * an instance from the fragment_document layout, and subclasses implement setVm to store the model
 * that getVm returns.
 */
package ru.brirolor.extern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import ru.brirolor.extern.presentation.document.DocumentViewModel;

public abstract class FragmentDocumentBinding extends ViewDataBinding {

    public final PhotoView documentFilePhotoView;

    public DocumentViewModel mVm;

    public FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView documentFilePhotoView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentFilePhotoView = documentFilePhotoView;
    }

    public abstract void setVm(DocumentViewModel vm);

    public DocumentViewModel getVm() {
        return mVm;
    }

    /**
     * Calls inflateInternal with the fragment_document layout id and no binding component;
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static FragmentDocumentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ru.brirolor.extern.R.layout.fragment_document, root, attachToRoot, null);
    }
}
