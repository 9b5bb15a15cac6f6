/*
 * Turns a layout resource id and its inflated root view into the binding object for one of this
 * module's eleven layouts. It first translates the resource id into a small local number and then
 * checks the view's tag before constructing the binding. It also maps tag strings back to layout
 * ids and BR ids back to property names, both through lazily loaded lookup tables.
 * collectDependencies lists the mappers of the libraries this module builds on, which cover
 * layouts outside this table.
 */
package com.valvadex.dxreading;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.databinding.ActivityMeterReadingBindingImpl;
import com.valvadex.dxreading.databinding.ActivityMrHomeBindingImpl;
import com.valvadex.dxreading.databinding.ActivityMrSettingBindingImpl;
import com.valvadex.dxreading.databinding.ActivityMrTaskBillOutBindingImpl;
import com.valvadex.dxreading.databinding.ActivityMrTaskConfirmBindingImpl;
import com.valvadex.dxreading.databinding.ChooseDialogBottomLayoutBindingImpl;
import com.valvadex.dxreading.databinding.FragmentMeterReadingPageBindingImpl;
import com.valvadex.dxreading.databinding.ItemChooseUserDialogBindingImpl;
import com.valvadex.dxreading.databinding.ItemHomeTaskBindingImpl;
import com.valvadex.dxreading.databinding.ItemSectorKeyboardBindingImpl;
import com.valvadex.dxreading.databinding.ItemTaskConfirmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMETERREADING = 1;

  private static final int LAYOUT_ACTIVITYMRHOME = 2;

  private static final int LAYOUT_ACTIVITYMRSETTING = 3;

  private static final int LAYOUT_ACTIVITYMRTASKBILLOUT = 4;

  private static final int LAYOUT_ACTIVITYMRTASKCONFIRM = 5;

  private static final int LAYOUT_CHOOSEDIALOGBOTTOMLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTMETERREADINGPAGE = 7;

  private static final int LAYOUT_ITEMCHOOSEUSERDIALOG = 8;

  private static final int LAYOUT_ITEMHOMETASK = 9;

  private static final int LAYOUT_ITEMSECTORKEYBOARD = 10;

  private static final int LAYOUT_ITEMTASKCONFIRM = 11;

  /**
   * Translates R.layout ids, which are arbitrary resource integers, into the constants 1 to 11 so
   * that getDataBinder can switch on them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meter_reading, LAYOUT_ACTIVITYMETERREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mr_home, LAYOUT_ACTIVITYMRHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mr_setting, LAYOUT_ACTIVITYMRSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mr_task_bill_out, LAYOUT_ACTIVITYMRTASKBILLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mr_task_confirm, LAYOUT_ACTIVITYMRTASKCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_dialog_bottom_layout, LAYOUT_CHOOSEDIALOGBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meter_reading_page, LAYOUT_FRAGMENTMETERREADINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_user_dialog, LAYOUT_ITEMCHOOSEUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_task, LAYOUT_ITEMHOMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sector_keyboard, LAYOUT_ITEMSECTORKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_confirm, LAYOUT_ITEMTASKCONFIRM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not in the table yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout variant, so this case fails loudly
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form "layout/<name>_0". For example, the id of
      // item_home_task translates to 9, and its case requires the tag "layout/item_home_task_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMETERREADING: {
          // equals is called on the literal, so a tag of any other type simply fails the
          // comparison and reaches the throw below.
          if ("layout/activity_meter_reading_0".equals(tag)) {
            return new ActivityMeterReadingBindingImpl(component, view);
          }
          // The layout is known but the tag does not match it. Every case ends in a throw like
          // this instead of returning null.
          throw new IllegalArgumentException("The tag for activity_meter_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMRHOME: {
          if ("layout/activity_mr_home_0".equals(tag)) {
            return new ActivityMrHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mr_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMRSETTING: {
          if ("layout/activity_mr_setting_0".equals(tag)) {
            return new ActivityMrSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mr_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMRTASKBILLOUT: {
          if ("layout/activity_mr_task_bill_out_0".equals(tag)) {
            return new ActivityMrTaskBillOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mr_task_bill_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMRTASKCONFIRM: {
          if ("layout/activity_mr_task_confirm_0".equals(tag)) {
            return new ActivityMrTaskConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mr_task_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEDIALOGBOTTOMLAYOUT: {
          if ("layout/choose_dialog_bottom_layout_0".equals(tag)) {
            return new ChooseDialogBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_dialog_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETERREADINGPAGE: {
          if ("layout/fragment_meter_reading_page_0".equals(tag)) {
            return new FragmentMeterReadingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meter_reading_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEUSERDIALOG: {
          if ("layout/item_choose_user_dialog_0".equals(tag)) {
            return new ItemChooseUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETASK: {
          if ("layout/item_home_task_0".equals(tag)) {
            return new ItemHomeTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTORKEYBOARD: {
          if ("layout/item_sector_keyboard_0".equals(tag)) {
            return new ItemSectorKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sector_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKCONFIRM: {
          if ("layout/item_task_confirm_0".equals(tag)) {
            return new ItemTaskConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_confirm is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 rather than
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 17.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valvadex.android.dxframeworkkt.DataBinderMapperImpl());
    result.add(new com.valvadex.android.dxgeode.DataBinderMapperImpl());
    result.add(new com.valvadex.camerax.DataBinderMapperImpl());
    result.add(new com.valvadex.dxcommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a static nested class, it is initialized on first access, so this table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * The constructor argument is only a sizing hint. The table holds 18 entries with keys 0 to
     * 17, the ids of BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Keys mirror the BR constants. For example, 13 maps to "notificationCount", matching
      // BR.notificationCount = 13.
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

  /**
   * This is the inverse of the tag checks in getDataBinder: it holds the same eleven tag strings,
   * mapped to their R.layout ids. It is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // For example, "layout/activity_mr_home_0" gives R.layout.activity_mr_home, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 2.
      sKeys.put("layout/activity_meter_reading_0", R.layout.activity_meter_reading);
      sKeys.put("layout/activity_mr_home_0", R.layout.activity_mr_home);
      sKeys.put("layout/activity_mr_setting_0", R.layout.activity_mr_setting);
      sKeys.put("layout/activity_mr_task_bill_out_0", R.layout.activity_mr_task_bill_out);
      sKeys.put("layout/activity_mr_task_confirm_0", R.layout.activity_mr_task_confirm);
      sKeys.put("layout/choose_dialog_bottom_layout_0", R.layout.choose_dialog_bottom_layout);
      sKeys.put("layout/fragment_meter_reading_page_0", R.layout.fragment_meter_reading_page);
      sKeys.put("layout/item_choose_user_dialog_0", R.layout.item_choose_user_dialog);
      sKeys.put("layout/item_home_task_0", R.layout.item_home_task);
      sKeys.put("layout/item_sector_keyboard_0", R.layout.item_sector_keyboard);
      sKeys.put("layout/item_task_confirm_0", R.layout.item_task_confirm);
    }
  }
}
