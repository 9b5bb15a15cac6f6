/*
 * Exposes the video recording sub-layout: a record button, a finish button and a text view for the
 * recording time. It also holds two bindable values, a recording flag and a click listener.
 * Setters are left abstract for a subclass to implement, while getters return the stored fields.
 * The camera screen binding keeps this as includeVideo and toggles its root's visibility. The
 * static factories inflate or bind include_take_video_view.
 */
package com.valvadex.camerax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.camerax.R;

public abstract class IncludeTakeVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivVideoTake;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that unboxes
   * getIsStartRecord needs to handle null.
   */
  @Bindable
  protected Boolean mIsStartRecord;

  /**
   * One listener shared by the buttons of this sub-layout; the handler tells them apart by the
   * clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected IncludeTakeVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish, ImageView ivVideoTake, TextView tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivVideoTake = ivVideoTake;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * Abstract, so the subclass controls when the new value reaches the views.
   */
  public abstract void setIsStartRecord(Boolean isStartRecord);

  public Boolean getIsStartRecord() {
    return mIsStartRecord;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeTakeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTakeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTakeVideoViewBinding>inflateInternal(inflater, R.layout.include_take_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTakeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTakeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTakeVideoViewBinding>inflateInternal(inflater, R.layout.include_take_video_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_take_video_view, using the default binding
   * component.
   */
  public static IncludeTakeVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTakeVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTakeVideoViewBinding)bind(component, view, R.layout.include_take_video_view);
  }
}
