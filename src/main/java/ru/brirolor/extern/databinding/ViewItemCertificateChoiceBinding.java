/*
 * Base binding for a certificate choice row. It keeps the date and name text views as public
 * fields, plus two binding variables: the row's CertificateChoiceEntityViewModel and the
 * DocumentFlowCertificateChoiceViewModel parent.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.brirolor.extern.presentation.documentflow.CertificateChoiceEntityViewModel;
import ru.brirolor.extern.presentation.documentflow.DocumentFlowCertificateChoiceViewModel;

public abstract class ViewItemCertificateChoiceBinding extends ViewDataBinding {
  public final TextView certificateChoiceDate;

  public final TextView certificateChoiceName;

  public CertificateChoiceEntityViewModel mItem;

  public DocumentFlowCertificateChoiceViewModel mParent;

  public ViewItemCertificateChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView certificateChoiceDate, ImageView certificateChoiceIcon, TextView certificateChoiceName,
      View vDivider) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateChoiceDate = certificateChoiceDate;
    this.certificateChoiceName = certificateChoiceName;
  }
}
