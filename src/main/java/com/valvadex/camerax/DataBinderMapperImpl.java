package com.valvadex.camerax;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvadex.camerax.databinding.ActivityDxCameraXBindingImpl;
import com.valvadex.camerax.databinding.ActivityMediaPreviewBindingImpl;
import com.valvadex.camerax.databinding.IncludeTakeOcrViewBindingImpl;
import com.valvadex.camerax.databinding.IncludeTakeVideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDXCAMERAX = 1;

  private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 2;

  private static final int LAYOUT_INCLUDETAKEOCRVIEW = 3;

  private static final int LAYOUT_INCLUDETAKEVIDEOVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dx_camera_x, LAYOUT_ACTIVITYDXCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_take_ocr_view, LAYOUT_INCLUDETAKEOCRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_take_video_view, LAYOUT_INCLUDETAKEVIDEOVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDXCAMERAX: {
          if ("layout/activity_dx_camera_x_0".equals(tag)) {
            return new ActivityDxCameraXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dx_camera_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
          if ("layout/activity_media_preview_0".equals(tag)) {
            return new ActivityMediaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETAKEOCRVIEW: {
          if ("layout/include_take_ocr_view_0".equals(tag)) {
            return new IncludeTakeOcrViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_take_ocr_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETAKEVIDEOVIEW: {
          if ("layout/include_take_video_view_0".equals(tag)) {
            return new IncludeTakeVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_take_video_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isFlash");
      sKeys.put(3, "isStartRecord");
      sKeys.put(4, "takeModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_dx_camera_x_0", R.layout.activity_dx_camera_x);
      sKeys.put("layout/activity_media_preview_0", R.layout.activity_media_preview);
      sKeys.put("layout/include_take_ocr_view_0", R.layout.include_take_ocr_view);
      sKeys.put("layout/include_take_video_view_0", R.layout.include_take_video_view);
    }
  }
}
