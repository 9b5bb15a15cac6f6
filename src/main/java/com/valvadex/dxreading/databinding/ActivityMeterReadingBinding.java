/*
 * Declares the binding for the activity_meter_reading layout. Six views are exposed as final
 * fields. Two bindable values, a page label and a click listener, are held in protected fields,
 * and a subclass supplies their setters. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id; the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers get an instance from a factory
 * first and set values afterwards, because the subclass decides when the views change.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valvadex.dxreading.R;
import com.valvadex.dxreading.widget.DxGestureConstraintLayout;
import com.valvadex.dxreading.widget.panel.base.MrReadingPanel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ActivityMeterReadingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbOnlyNoRead;

  @NonNull
  public final DxGestureConstraintLayout clReadingPage;

  @NonNull
  public final MrReadingPanel mrPanel;

  @NonNull
  public final MaterialToolbar readingToolbar;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final ViewPager2 vpBookPage;

  /**
   * Last label handed to setCurrentPageLabel. The getter returns this field, which can run ahead
   * of the text tvPageIndex shows until a rebind runs.
   */
  @Bindable
  protected String mCurrentPageLabel;

  /**
   * Listener last stored for this layout; the getter returns it as is, null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments arrive already located in the inflated tree, so each field is set once here
   * and never reassigned.
   */
  protected ActivityMeterReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbOnlyNoRead, DxGestureConstraintLayout clReadingPage, MrReadingPanel mrPanel,
      MaterialToolbar readingToolbar, TextView tvPageIndex, ViewPager2 vpBookPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOnlyNoRead = cbOnlyNoRead;
    this.clReadingPage = clReadingPage;
    this.mrPanel = mrPanel;
    this.readingToolbar = readingToolbar;
    this.tvPageIndex = tvPageIndex;
    this.vpBookPage = vpBookPage;
  }

  public abstract void setCurrentPageLabel(@Nullable String currentPageLabel);

  @Nullable
  public String getCurrentPageLabel() {
    return mCurrentPageLabel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return ViewDataBinding.<ActivityMeterReadingBinding>inflateInternal(inflater, R.layout.activity_meter_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<ActivityMeterReadingBinding>inflateInternal(inflater, R.layout.activity_meter_reading, null, false, component);
  }

  public static ActivityMeterReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeterReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast holds because the layout id
    // selects this binding type.
    return (ActivityMeterReadingBinding)bind(component, view, R.layout.activity_meter_reading);
  }
}
