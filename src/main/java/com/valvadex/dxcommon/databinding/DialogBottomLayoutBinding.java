/*
 * Declares the typed view fields for the bottom dialog layout, a title, a WheelView, a divider
 * line and negative and positive buttons, on top of the data binding base class. Every static
 * factory funnels into ViewDataBinding: the inflate overloads call inflateInternal with this
 * layout's id, and bind hands an existing view to the base bind and casts the result. Overloads
 * without a component argument fill it in with DataBindingUtil.getDefaultComponent().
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

import com.dorvafen.comment_ui.widget.AXCommentButton;
import com.valvadex.dxcommon.R;
import com.valvadex.dxcommon.widget.WheelView;

/**
 * @noinspection all
 */
public abstract class DialogBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final AXCommentButton negativeTextView;

  @NonNull
  public final AXCommentButton positiveTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WheelView wheelView;

  /**
   * The concrete subclass passes in views it has already pulled from the layout; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected DialogBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, AXCommentButton negativeTextView, AXCommentButton positiveTextView, TextView title,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.negativeTextView = negativeTextView;
    this.positiveTextView = positiveTextView;
    this.title = title;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to the base class here, with root and attachToRoot passed straight
    // through.
    return ViewDataBinding.<DialogBottomLayoutBinding>inflateInternal(inflater, R.layout.dialog_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the inflated view has no parent and receives no layout params
    // from one.
    return ViewDataBinding.<DialogBottomLayoutBinding>inflateInternal(inflater, R.layout.dialog_bottom_layout, null, false, component);
  }

  @NonNull
  public static DialogBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomLayoutBinding)bind(component, view, R.layout.dialog_bottom_layout);
  }
}
