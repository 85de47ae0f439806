/*
 * Holds the views of the document flow filter screen and its DocumentFlowFiltersViewModel. The
 * constructor receives many views from the inflated layout but keeps only those with fields: the
 * proceed button, the title and value texts of the control unit, document type and organization
 * rows, and the from/to date containers with their text and cancel buttons. The arrows, date
 * title, separator and toolbar are accepted and not stored. A subclass stores the view model
 * through setVm.
 */
package ru.brirolor.extern.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersViewModel;

public abstract class FragmentDocumentFlowFiltersBinding extends ViewDataBinding {

    public final MaterialButton btnProceed;
    public final TextView documentFlowControlUnitTitle;
    public final TextView documentFlowControlUnitValue;
    public final TextView documentFlowDocumentTypeTitle;
    public final TextView documentFlowDocumentTypeValue;
    /**
     * The date containers are plain View fields; their text and cancel button are exposed
     * separately.
     */
    public final View documentFlowFiltersDateFrom;
    public final ImageButton documentFlowFiltersDateFromCancelImage;
    public final TextView documentFlowFiltersDateFromText;
    public final View documentFlowFiltersDateTo;
    public final ImageButton documentFlowFiltersDateToCancelImage;
    public final TextView documentFlowFiltersDateToText;
    public final TextView documentFlowOrganizationTitle;
    public final TextView documentFlowOrganizationValue;

    /**
     * Filled only through a subclass's setVm; this class has no getter for it.
     */
    public DocumentFlowFiltersViewModel mVm;

    /**
     * Parameter order must match the subclass's call. Many arguments share the types TextView and
     * ImageView, so a swap would still compile but bind the wrong views.
     */
    public FragmentDocumentFlowFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnProceed, ImageView documentFlowControlUnitArrow, TextView documentFlowControlUnitTitle, TextView documentFlowControlUnitValue, ImageView documentFlowDocumentTypeArrow, TextView documentFlowDocumentTypeTitle, TextView documentFlowDocumentTypeValue, View documentFlowFiltersDateFrom, ImageButton documentFlowFiltersDateFromCancelImage, TextView documentFlowFiltersDateFromText, TextView documentFlowFiltersDateTitle, View documentFlowFiltersDateTo, ImageButton documentFlowFiltersDateToCancelImage, TextView documentFlowFiltersDateToText, TextView documentFlowFiltersDatesSeparator, Toolbar documentFlowFiltersToolbar, ImageView documentFlowOrganizationArrow, TextView documentFlowOrganizationTitle, TextView documentFlowOrganizationValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.documentFlowControlUnitTitle = documentFlowControlUnitTitle;
        this.documentFlowControlUnitValue = documentFlowControlUnitValue;
        this.documentFlowDocumentTypeTitle = documentFlowDocumentTypeTitle;
        this.documentFlowDocumentTypeValue = documentFlowDocumentTypeValue;
        this.documentFlowFiltersDateFrom = documentFlowFiltersDateFrom;
        this.documentFlowFiltersDateFromCancelImage = documentFlowFiltersDateFromCancelImage;
        this.documentFlowFiltersDateFromText = documentFlowFiltersDateFromText;
        this.documentFlowFiltersDateTo = documentFlowFiltersDateTo;
        this.documentFlowFiltersDateToCancelImage = documentFlowFiltersDateToCancelImage;
        this.documentFlowFiltersDateToText = documentFlowFiltersDateToText;
        this.documentFlowOrganizationTitle = documentFlowOrganizationTitle;
        this.documentFlowOrganizationValue = documentFlowOrganizationValue;
    }

    public abstract void setVm(DocumentFlowFiltersViewModel vm);
}
