/*
 * Abstract binding base for a layout with an app bar, a toolbar, a web view and a circular
 * progress indicator; it only forwards the component, the root and the local field count to
 * ViewDataBinding.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class FragmentDssRequestBinding extends ViewDataBinding {
    public FragmentDssRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, CircularProgressIndicator dssRequestProgressBar,
        Toolbar dssRequestToolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
