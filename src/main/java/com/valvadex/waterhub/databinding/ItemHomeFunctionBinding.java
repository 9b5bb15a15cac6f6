/*
 * Binding for item_home_function with two child views and two bindable values, an icon and a name.
 * The getters return the last value stored. The setters are abstract; the subclass stores the
 * value, marks it dirty and asks for a rebind. The static inflate and bind overloads create the
 * binding from the layout id, and the short ones forward DataBindingUtil's default component.
 */
package com.valvadex.waterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.waterhub.R;

/**
 * Data binding for item_home_function: one tile of the home function grid.
 */
public abstract class ItemHomeFunctionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFunction;

  @NonNull
  public final android.widget.TextView tvFunction;

  /**
   * An int, so it starts at 0 until setFunctionIcon is called.
   */
  @Bindable
  protected int mFunctionIcon;

  /**
   * Null until set, and the getter returns null until then.
   */
  @Bindable
  protected String mFunctionName;

  protected ItemHomeFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivFunction, android.widget.TextView tvFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunction = ivFunction;
    this.tvFunction = tvFunction;
  }

  public int getFunctionIcon() {
    return mFunctionIcon;
  }

  /**
   * BR.functionIcon names this property both in setVariable and in the change notice that the
   * setter sends.
   */
  public abstract void setFunctionIcon(int functionIcon);

  @Nullable
  public String getFunctionName() {
    return mFunctionName;
  }

  public abstract void setFunctionName(@Nullable String functionName);

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the item is returned unattached and root only supplies layout
    // params.
    return ViewDataBinding.<ItemHomeFunctionBinding>inflateInternal(inflater, R.layout.item_home_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the layout params that the XML gives the item's root are not applied.
    return ViewDataBinding.<ItemHomeFunctionBinding>inflateInternal(inflater, R.layout.item_home_function, null, false, component);
  }

  public static ItemHomeFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFunctionBinding)bind(component, view, R.layout.item_home_function);
  }
}
