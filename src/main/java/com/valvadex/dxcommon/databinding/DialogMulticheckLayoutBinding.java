/*
 * Declares the typed view fields for the multi-choice dialog layout, a title, a RecyclerView, a
 * divider line and cancel and confirm buttons, on top of ViewDataBinding. The inflate overloads go
 * through inflateInternal with this layout's id, and both bind overloads reach the base bind and
 * cast what it returns. Where no component is given, DataBindingUtil.getDefaultComponent() is used
 * in its place.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvafen.comment_ui.widget.AXCommentButton;
import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public abstract class DialogMulticheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AXCommentButton cancelButton;

  @NonNull
  public final AXCommentButton confirmButton;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvIitem;

  @NonNull
  public final TextView title;

  /**
   * Called with views the concrete subclass has already located; the base class uses
   * _localFieldCount to size its tracking of observable fields.
   */
  protected DialogMulticheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AXCommentButton cancelButton, AXCommentButton confirmButton, View line, RecyclerView rvIitem,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.line = line;
    this.rvIitem = rvIitem;
    this.title = title;
  }

  @NonNull
  public static DialogMulticheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMulticheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the base class unchanged, and it does any attaching.
    return ViewDataBinding.<DialogMulticheckLayoutBinding>inflateInternal(inflater, R.layout.dialog_multicheck_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMulticheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMulticheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new view parentless and without layout params from a
    // container.
    return ViewDataBinding.<DialogMulticheckLayoutBinding>inflateInternal(inflater, R.layout.dialog_multicheck_layout, null, false, component);
  }

  @NonNull
  public static DialogMulticheckLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMulticheckLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMulticheckLayoutBinding)bind(component, view, R.layout.dialog_multicheck_layout);
  }
}
