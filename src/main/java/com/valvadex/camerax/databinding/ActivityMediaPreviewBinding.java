/*
 * Gives typed access to the views of the activity_media_preview layout: a title bar with a back
 * button and title text, and a ViewPager2 for paging through media. The layout declares no
 * bindable variables, so callers only inflate or bind it and then work with the views directly.
 * Each inflate and bind overload loads this same layout resource.
 */
package com.valvadex.camerax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valvadex.camerax.R;

public abstract class ActivityMediaPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding supplies only the pager view; callers supply its adapter and pages.
   */
  @NonNull
  public final ViewPager2 vpMedia;

  protected ActivityMediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, TextView tvTitle, ViewPager2 vpMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vpMedia = vpMedia;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_media_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPreviewBinding>inflateInternal(inflater, R.layout.activity_media_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_media_preview; a view from another layout does not
   * suit the cast in the two-argument form.
   */
  public static ActivityMediaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaPreviewBinding)bind(component, view, R.layout.activity_media_preview);
  }
}
