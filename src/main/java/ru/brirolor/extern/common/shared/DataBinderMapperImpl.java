/*
 * Data-binding mapper whose own lookup table is empty, so both getDataBinder variants return null
 * for every layout and the tag checks never fire, while collectDependencies lists the base-adapter
 * and livedata mappers.
 */
package ru.brirolor.extern.common.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

 public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity 0 and never filled, so get returns 0 for any layout id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, naming the two mappers this module hands on for bindings.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.brirolor.livedata.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call ends here, since the empty table yields 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup; otherwise the path matches the
    // single-view method.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This module has no binding layouts, so no tag names one.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * This module declares no binding variables, so no id has a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
