/*
 * Defines the typed handle for the views of the activity_dx_camera_x layout and the three bindable
 * values that drive them: the take mode, the flash state and one shared click listener. Callers
 * get an instance through inflate or bind, and each of those overloads loads this same layout
 * resource. The setters are abstract, so a subclass decides when a new value is marked dirty and
 * reaches the views, while the getters just read the protected fields. The two included
 * sub-layouts are exposed as their own binding objects, not as plain views.
 */
package com.valvadex.camerax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.camerax.R;
import com.valvadex.camerax.widget.CameraXCustomPreviewView;
import com.valvadex.camerax.widget.FocusImageView;
import com.valvadex.camerax.widget.ModelSelectView;

public abstract class ActivityDxCameraXBinding extends ViewDataBinding {
  @NonNull
  public final ModelSelectView bvModel;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final IncludeTakeOcrViewBinding includeOcr;

  @NonNull
  public final IncludeTakeVideoViewBinding includeVideo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final CameraXCustomPreviewView viewFinder;

  /**
   * Selects which capture controls are visible; the subclass compares it with 0, 1 and 2.
   */
  @Bindable
  protected int mTakeModel;

  @Bindable
  protected boolean mIsFlash;

  /**
   * One listener is attached to the close, flash, switch and take buttons, so its handler tells
   * them apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityDxCameraXBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ModelSelectView bvModel, FocusImageView focusView, IncludeTakeOcrViewBinding includeOcr,
      IncludeTakeVideoViewBinding includeVideo, ImageView ivClose, ImageView ivFlash,
      ImageView ivSwitch, ImageView ivTake, CameraXCustomPreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvModel = bvModel;
    this.focusView = focusView;
    this.includeOcr = includeOcr;
    this.includeVideo = includeVideo;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
    this.ivSwitch = ivSwitch;
    this.ivTake = ivTake;
    this.viewFinder = viewFinder;
  }

  /**
   * Setting the value does not change any view right away; the subclass records it and requests a
   * rebind that applies it later.
   */
  public abstract void setTakeModel(int takeModel);

  public int getTakeModel() {
    return mTakeModel;
  }

  public abstract void setIsFlash(boolean isFlash);

  public boolean getIsFlash() {
    return mIsFlash;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Delegates to the four-argument form with the default binding component; when attachToRoot is
   * true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDxCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDxCameraXBinding>inflateInternal(inflater, R.layout.activity_dx_camera_x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDxCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDxCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDxCameraXBinding>inflateInternal(inflater, R.layout.activity_dx_camera_x, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_dx_camera_x instead of inflating a new one;
   * the cast in the two-argument form depends on the view coming from that layout.
   */
  public static ActivityDxCameraXBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDxCameraXBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDxCameraXBinding)bind(component, view, R.layout.activity_dx_camera_x);
  }
}
