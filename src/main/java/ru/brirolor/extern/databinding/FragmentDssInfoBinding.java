/*
 * Abstract binding base for the fragment_dss_info layout. It keeps a description text, two buttons
 * and an exit image for callers, plus the current DssInfoViewModel in mVm, which subclasses assign
 * through setVm.
 */
package ru.brirolor.extern.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.brirolor.extern.R;
import ru.brirolor.extern.presentation.dss.DssInfoViewModel;

public abstract class FragmentDssInfoBinding extends ViewDataBinding {
    public final TextView dssInfoDescriptionTV;
    public final MaterialButton dssInfoHidePermanentlyButton;
    public final MaterialButton dssInfoSendButton;
    public final AppCompatImageView exitDssInfoIV;
    public DssInfoViewModel mVm;

    public FragmentDssInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dssInfoDescriptionTV, TextView dssInfoHeaderTV,
        MaterialButton dssInfoHidePermanentlyButton, ImageView dssInfoImage,
        LinearLayout dssInfoLinear, CircularProgressIndicator dssInfoProgressBar,
        MaterialButton dssInfoSendButton, AppCompatImageView exitDssInfoIV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dssInfoDescriptionTV = dssInfoDescriptionTV;
        this.dssInfoHidePermanentlyButton = dssInfoHidePermanentlyButton;
        this.dssInfoSendButton = dssInfoSendButton;
        this.exitDssInfoIV = exitDssInfoIV;
    }

    public abstract void setVm(DssInfoViewModel vm);

    /**
     * Returns whatever was last stored in mVm, which is null until something assigns it.
     */
    public DssInfoViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates fragment_dss_info through ViewDataBinding.inflateInternal with no binding
     * component; attachToRoot decides whether the inflated view joins root.
     */
    public static FragmentDssInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dss_info, root, attachToRoot, null);
    }
}
