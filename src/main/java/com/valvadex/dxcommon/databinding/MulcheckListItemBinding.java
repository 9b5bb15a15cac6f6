/*
 * Binding for the mulcheck_list_item layout, exposing a check box, its LinearLayout container and
 * a left-hand text view. It declares no bindable variables, so it only gives typed access to these
 * views. Every inflate and bind overload targets the same layout id, and the shorter ones fill in
 * DataBindingUtil's default component. The protected constructor receives the view instances from
 * the subclass.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public abstract class MulcheckListItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox asbCbItem;

  /**
   * In the subclass this is the layout's root view (slot 0), not a child found by id.
   */
  @NonNull
  public final LinearLayout asbLlCheckboxContainer;

  @NonNull
  public final TextView asbTvCheckboxLeftText;

  protected MulcheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox asbCbItem, LinearLayout asbLlCheckboxContainer, TextView asbTvCheckboxLeftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asbCbItem = asbCbItem;
    this.asbLlCheckboxContainer = asbLlCheckboxContainer;
    this.asbTvCheckboxLeftText = asbTvCheckboxLeftText;
  }

  @NonNull
  public static MulcheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MulcheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MulcheckListItemBinding>inflateInternal(inflater, R.layout.mulcheck_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MulcheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MulcheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the row detached, and the root's layout attributes are not turned
    // into layout params.
    return ViewDataBinding.<MulcheckListItemBinding>inflateInternal(inflater, R.layout.mulcheck_list_item, null, false, component);
  }

  public static MulcheckListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulcheckListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from mulcheck_list_item and casts it to
    // this type.
    return (MulcheckListItemBinding)bind(component, view, R.layout.mulcheck_list_item);
  }
}
