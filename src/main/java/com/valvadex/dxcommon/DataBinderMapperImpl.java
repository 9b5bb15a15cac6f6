/*
 * Resolves this module's four data-binding layouts to their binding classes. getDataBinder turns
 * an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then accepts the root
 * view only if its tag equals the string for that layout. getLayoutId does the reverse lookup from
 * tag string to layout id, and convertBrIdToString names the BR ids. Layouts of other modules are
 * answered with null or 0 here and are covered by the mappers that collectDependencies returns.
 */
package com.valvadex.dxcommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.databinding.DialogBottomLayoutBindingImpl;
import com.valvadex.dxcommon.databinding.DialogMulticheckLayoutBindingImpl;
import com.valvadex.dxcommon.databinding.FragmentBaseLoginBindingImpl;
import com.valvadex.dxcommon.databinding.MulcheckListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGBOTTOMLAYOUT = 1;

  private static final int LAYOUT_DIALOGMULTICHECKLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTBASELOGIN = 3;

  private static final int LAYOUT_MULCHECKLISTITEM = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvadex.dxcommon.R.layout.dialog_bottom_layout, LAYOUT_DIALOGBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvadex.dxcommon.R.layout.dialog_multicheck_layout, LAYOUT_DIALOGMULTICHECKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvadex.dxcommon.R.layout.fragment_base_login, LAYOUT_FRAGMENTBASELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvadex.dxcommon.R.layout.mulcheck_list_item, LAYOUT_MULCHECKLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup, for example one from another module, gives 0 and the method
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout, so this fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOTTOMLAYOUT: {
          // Only this exact tag string, the same key InnerLayoutIdLookup uses, builds the binding;
          // any other tag throws IllegalArgumentException.
          if ("layout/dialog_bottom_layout_0".equals(tag)) {
            return new DialogBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTICHECKLAYOUT: {
          if ("layout/dialog_multicheck_layout_0".equals(tag)) {
            return new DialogMulticheckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multicheck_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELOGIN: {
          if ("layout/fragment_base_login_0".equals(tag)) {
            return new FragmentBaseLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MULCHECKLISTITEM: {
          if ("layout/mulcheck_list_item_0".equals(tag)) {
            return new MulcheckListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mulcheck_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the four layouts has a case for several root views. Every path here either throws on
    // a missing tag or returns null.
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
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_base_login_0" returns R.layout.fragment_base_login, and any
    // unlisted string returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, e.g. 1 gives "appCopyright" but 5
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are returned, for the base adapters and for dxframeworkkt, and each call creates
    // new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvadex.android.dxframeworkkt.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys 0–2 must match the BR constants, or convertBrIdToString names the wrong property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appCopyright");
      sKeys.put(2, "appVersion");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must be the same strings that getDataBinder compares view tags against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_bottom_layout_0", com.valvadex.dxcommon.R.layout.dialog_bottom_layout);
      sKeys.put("layout/dialog_multicheck_layout_0", com.valvadex.dxcommon.R.layout.dialog_multicheck_layout);
      sKeys.put("layout/fragment_base_login_0", com.valvadex.dxcommon.R.layout.fragment_base_login);
      sKeys.put("layout/mulcheck_list_item_0", com.valvadex.dxcommon.R.layout.mulcheck_list_item);
    }
  }
}
