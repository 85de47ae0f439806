/*
 * Binding for the encrypted-letter notice layout with a caption, a description and an image; the
 * constructor takes the three views but passes only the root and field count to the superclass.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDocumentFlowLetterEncryptedBinding extends ViewDataBinding {

    public ViewDocumentFlowLetterEncryptedBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                  final TextView documentFlowLetterEncryptedCaption, final TextView documentFlowLetterEncryptedDescription,
                                  final ImageView documentFlowLetterEncryptedImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
