package ru.brirolor.extern;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.brirolor.extern.databinding.ActivityMainBindingImpl;
import ru.brirolor.extern.databinding.FragmentDocumentBindingImpl;
import ru.brirolor.extern.databinding.FragmentDocumentDecryptionBindingImpl;
import ru.brirolor.extern.databinding.FragmentDocumentFlowCertificateChoiceBindingImpl;
import ru.brirolor.extern.databinding.ViewItemCertificateChoiceBindingImpl;
import ru.brirolor.extern.databinding.FragmentDocumentFlowsFilterDocumentTypeBindingImpl;
import ru.brirolor.extern.databinding.FragmentDocumentFlowsFiltersControlUnitBindingImpl;
import ru.brirolor.extern.databinding.ViewItemFilterControlUnitTypeBindingImpl;
import ru.brirolor.extern.databinding.ViewItemFilterDocumentTypeBindingImpl;

 /**
  * Binds activity_main, the older document screens' layouts and the document-type and control-unit filter layouts in
  * this module; every other layout ID falls through and returns null.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_FRAGMENTDOCUMENT = 2;
  private static final int LAYOUT_FRAGMENTDOCUMENTDECRYPTION = 3;
  private static final int LAYOUT_FRAGMENTDOCUMENTFLOWCERTIFICATECHOICE = 4;
  private static final int LAYOUT_VIEWITEMCERTIFICATECHOICE = 5;
  private static final int LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERDOCUMENTTYPE = 6;
  private static final int LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERSCONTROLUNIT = 7;
  private static final int LAYOUT_VIEWITEMFILTERCONTROLUNITTYPE = 8;
  private static final int LAYOUT_VIEWITEMFILTERDOCUMENTTYPE = 9;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * checks below treat as "not handled here".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_decryption, LAYOUT_FRAGMENTDOCUMENTDECRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_flow_certificate_choice, LAYOUT_FRAGMENTDOCUMENTFLOWCERTIFICATECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_certificate_choice, LAYOUT_VIEWITEMCERTIFICATECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_flows_filter_document_type, LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERDOCUMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_flows_filters_control_unit, LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERSCONTROLUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_filter_control_unit_type, LAYOUT_VIEWITEMFILTERCONTROLUNITTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_filter_document_type, LAYOUT_VIEWITEMFILTERDOCUMENTTYPE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.brirolor.extern.common.shared.DataBinderMapperImpl());
    result.add(new ru.brirolor.extern.feature.documentflow.DataBinderMapperImpl());
    result.add(new ru.brirolor.livedata.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag fails here, before the tag is compared with the expected layout
      // string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDECRYPTION: {
          if ("layout/fragment_document_decryption_0".equals(tag)) {
            return new FragmentDocumentDecryptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_decryption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTFLOWCERTIFICATECHOICE: {
          if ("layout/fragment_document_flow_certificate_choice_0".equals(tag)) {
            return new FragmentDocumentFlowCertificateChoiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_flow_certificate_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCERTIFICATECHOICE: {
          if ("layout/view_item_certificate_choice_0".equals(tag)) {
            return new ViewItemCertificateChoiceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_certificate_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERDOCUMENTTYPE: {
          if ("layout/fragment_document_flows_filter_document_type_0".equals(tag)) {
            return new FragmentDocumentFlowsFilterDocumentTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_flows_filter_document_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTFLOWSFILTERSCONTROLUNIT: {
          if ("layout/fragment_document_flows_filters_control_unit_0".equals(tag)) {
            return new FragmentDocumentFlowsFiltersControlUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_flows_filters_control_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFILTERCONTROLUNITTYPE: {
          if ("layout/view_item_filter_control_unit_type_0".equals(tag)) {
            return new ViewItemFilterControlUnitTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_filter_control_unit_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFILTERDOCUMENTTYPE: {
          if ("layout/view_item_filter_document_type_0".equals(tag)) {
            return new ViewItemFilterDocumentTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_filter_document_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout in this module takes a view array, so this path only checks the tag and then
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The names of the BR ids, for the binding's diagnostics.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "binding");
      sKeys.put(2, "item");
      sKeys.put(5, "parent");
      sKeys.put(6, "vm");
    }
  }

  /**
   * The layout of each binding tag this module maps.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_main_0", ru.brirolor.extern.R.layout.activity_main);
      sKeys.put("layout/fragment_document_0", ru.brirolor.extern.R.layout.fragment_document);
      sKeys.put("layout/fragment_document_decryption_0", ru.brirolor.extern.R.layout.fragment_document_decryption);
      sKeys.put("layout/fragment_document_flow_certificate_choice_0", ru.brirolor.extern.R.layout.fragment_document_flow_certificate_choice);
      sKeys.put("layout/view_item_certificate_choice_0", ru.brirolor.extern.R.layout.view_item_certificate_choice);
      sKeys.put("layout/fragment_document_flows_filter_document_type_0", ru.brirolor.extern.R.layout.fragment_document_flows_filter_document_type);
      sKeys.put("layout/fragment_document_flows_filters_control_unit_0", ru.brirolor.extern.R.layout.fragment_document_flows_filters_control_unit);
      sKeys.put("layout/view_item_filter_control_unit_type_0", ru.brirolor.extern.R.layout.view_item_filter_control_unit_type);
      sKeys.put("layout/view_item_filter_document_type_0", ru.brirolor.extern.R.layout.view_item_filter_document_type);
    }
  }
}
