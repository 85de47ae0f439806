/*
 * Abstract data-binding base for the organization-list not-found view. Its constructor accepts the
 * layout's TextView but keeps no reference to it.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOrganizationsListNotFoundBinding extends ViewDataBinding {
  public ViewOrganizationsListNotFoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
