/*
 * Exposes typed references to the views of the item_sector_keyboard layout and holds two bindable
 * variables, a click listener and a hidden flag, whose setters are left to subclasses while the
 * getters return the stored fields. The inflate overloads build the view tree from that layout and
 * return its binding, and the bind overloads attach a binding to a view already inflated from it;
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.R;
import com.valvadex.dxreading.widget.DxSectorKeyboard;
import com.valvadex.dxreading.widget.MrHorizontalScrollView;

public abstract class ItemSectorKeyboardBinding extends ViewDataBinding {
  /**
   * Returned by getClickListener; the subclass also sets it on tvReading when bindings run.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Returned by getHidden; null until a subclass setter stores a value.
   */
  @Bindable
  protected Boolean mHidden;

  public final LinearLayoutCompat llcFunction;

  public final MrHorizontalScrollView mrFuncScrollView;

  public final DxSectorKeyboard readingKeyBoard;

  public final TextView tvReading;

  /**
   * Keeps each view passed in by the subclass in a final field, so a reference never changes for
   * the binding's life; the subclass passes 0 for _localFieldCount as it observes no fields.
   */
  protected ItemSectorKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llcFunction, MrHorizontalScrollView mrFuncScrollView,
      DxSectorKeyboard readingKeyBoard, TextView tvReading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llcFunction = llcFunction;
    this.mrFuncScrollView = mrFuncScrollView;
    this.readingKeyBoard = readingKeyBoard;
    this.tvReading = tvReading;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setHidden(@Nullable Boolean hidden);

  @Nullable
  public Boolean getHidden() {
    return mHidden;
  }

  @NonNull
  public static ItemSectorKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectorKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectorKeyboardBinding>inflateInternal(inflater, R.layout.item_sector_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectorKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectorKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view stays unattached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ItemSectorKeyboardBinding>inflateInternal(inflater, R.layout.item_sector_keyboard, null, false, component);
  }

  public static ItemSectorKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectorKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and the item_sector_keyboard
    // layout id.
    return (ItemSectorKeyboardBinding)bind(component, view, R.layout.item_sector_keyboard);
  }
}
