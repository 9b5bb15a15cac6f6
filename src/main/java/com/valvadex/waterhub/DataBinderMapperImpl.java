/*
 * Lets the data binding library turn an inflated view into its binding object for four layouts of
 * this module. getDataBinder translates a public layout id through INTERNAL_LAYOUT_ID_LOOKUP into
 * a private number from 1 to 4, checks the root view's tag, and constructs the matching
 * BindingImpl. getLayoutId and convertBrIdToString answer the reverse questions from the two inner
 * lookup tables, and collectDependencies names the mappers of the other modules. A new layout must
 * be added to the lookup, the switch and InnerLayoutIdLookup together.
 */
package com.valvadex.waterhub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvadex.waterhub.databinding.FragmentAppHomeBindingImpl;
import com.valvadex.waterhub.databinding.FragmentFeedbackBindingImpl;
import com.valvadex.waterhub.databinding.FragmentMoreBindingImpl;
import com.valvadex.waterhub.databinding.ItemHomeFunctionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTAPPHOME = 1;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 2;

  private static final int LAYOUT_FRAGMENTMORE = 3;

  private static final int LAYOUT_ITEMHOMEFUNCTION = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the private numbers start at 1
   * and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_home, LAYOUT_FRAGMENTAPPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_function, LAYOUT_ITEMHOMEFUNCTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, and the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must name the inflated layout variant; a missing tag throws RuntimeException and a
      // wrong one IllegalArgumentException. Example: fragment_more's id maps to 3, so the tag must
      // be "layout/fragment_more_0" to get a FragmentMoreBindingImpl.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPHOME: {
          if ("layout/fragment_app_home_0".equals(tag)) {
            return new FragmentAppHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFUNCTION: {
          if ("layout/item_home_function_0".equals(tag)) {
            return new ItemHomeFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_function is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a view array only the first view's tag is checked, and the result is null in every case,
    // since none of the four layouts is handled from several roots.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0; "layout/item_home_function_0" gives the item_home_function
    // layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown number, so 12 gives "mrStatistics" and 18 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valvadex.android.dxframeworkkt.DataBinderMapperImpl());
    result.add(new com.valvadex.android.dxgeode.DataBinderMapperImpl());
    result.add(new com.valvadex.camerax.DataBinderMapperImpl());
    result.add(new com.valvadex.dxcommon.DataBinderMapperImpl());
    result.add(new com.valvadex.dxreading.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 18 covers numbers 0 to 17, mirroring the BR constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appCopyright");
      sKeys.put(2, "appVersion");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "currentPageLabel");
      sKeys.put(5, "currentStep");
      sKeys.put(6, "files");
      sKeys.put(7, "functionIcon");
      sKeys.put(8, "functionName");
      sKeys.put(9, "hidden");
      sKeys.put(10, "isFlash");
      sKeys.put(11, "isStartRecord");
      sKeys.put(12, "mrStatistics");
      sKeys.put(13, "notificationCount");
      sKeys.put(14, "orderCount");
      sKeys.put(15, "record");
      sKeys.put(16, "takeModel");
      sKeys.put(17, "task");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so the two must stay in step.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_app_home_0", com.valvadex.waterhub.R.layout.fragment_app_home);
      sKeys.put("layout/fragment_feedback_0", com.valvadex.waterhub.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_more_0", com.valvadex.waterhub.R.layout.fragment_more);
      sKeys.put("layout/item_home_function_0", com.valvadex.waterhub.R.layout.item_home_function);
    }
  }
}
