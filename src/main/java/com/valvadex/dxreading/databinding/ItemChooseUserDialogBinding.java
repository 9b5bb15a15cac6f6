/*
 * Declares the view holder for the item_choose_user_dialog layout: a card and three text views,
 * with no bindable variables. Each inflate overload ends in inflateInternal with that layout id;
 * the overloads without a component argument pass DataBindingUtil's default component. bind
 * attaches to a view that was already inflated and casts the result to this type.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxreading.R;

public abstract class ItemChooseUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUser;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNo;

  /**
   * Stores the four views passed in by the subclass, which pulls them from its bindings array.
   */
  protected ItemChooseUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvUser, TextView userAddress, TextView userName, TextView userNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUser = cvUser;
    this.userAddress = userAddress;
    this.userName = userName;
    this.userNo = userNo;
  }

  @NonNull
  public static ItemChooseUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseUserDialogBinding>inflateInternal(inflater, R.layout.item_choose_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemChooseUserDialogBinding>inflateInternal(inflater, R.layout.item_choose_user_dialog, null, false, component);
  }

  public static ItemChooseUserDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (ItemChooseUserDialogBinding)bind(component, view, R.layout.item_choose_user_dialog);
  }
}
