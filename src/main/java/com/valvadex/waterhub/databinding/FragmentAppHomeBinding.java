/*
 * Holds the child views of the fragment_app_home layout as final fields, plus three bindable
 * variables: an order count, a notification count and a click listener. Getters return the stored
 * fields, but the setters are abstract, so a concrete subclass must store and apply them;
 * DataBinderMapperImpl builds FragmentAppHomeBindingImpl for this layout when the root tag is
 * "layout/fragment_app_home_0". The static inflate and bind methods route every request through
 * ViewDataBinding using this layout's id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valvadex.waterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvadex.waterhub.R;

public abstract class FragmentAppHomeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once from the constructor parameter of the same name and never
   * changes.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final CardView cvModule;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline glOne;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvProductDescribe;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTodo;

  @NonNull
  public final TextView tvTodoNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * getOrderCount returns this field as stored, possibly null, so callers must check before
   * unboxing to int.
   */
  @Bindable
  protected Integer mOrderCount;

  @Bindable
  protected Integer mNotificationCount;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes to the ViewDataBinding superclass. Views are matched to fields by
   * parameter position, so a caller swapping two of the same type, such as gl1 and gl2, would
   * mislabel them.
   */
  protected FragmentAppHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHome, CardView cvModule, Guideline gl1, Guideline gl2, Guideline glOne,
      ImageView ivBg, ImageView ivHeader, ImageView ivMore, LinearLayout llNotice,
      LinearLayout llTodo, RecyclerView rvFunction, SearchView searchview, TextView tvNotice,
      TextView tvNoticeNum, TextView tvProductDescribe, TextView tvProductName, TextView tvTodo,
      TextView tvTodoNum, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHome = clHome;
    this.cvModule = cvModule;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.glOne = glOne;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.llNotice = llNotice;
    this.llTodo = llTodo;
    this.rvFunction = rvFunction;
    this.searchview = searchview;
    this.tvNotice = tvNotice;
    this.tvNoticeNum = tvNoticeNum;
    this.tvProductDescribe = tvProductDescribe;
    this.tvProductName = tvProductName;
    this.tvTodo = tvTodo;
    this.tvTodoNum = tvTodoNum;
    this.tvUserName = tvUserName;
  }

  @Nullable
  public Integer getOrderCount() {
    return mOrderCount;
  }

  /**
   * Like the other two setters, this is abstract, so getOrderCount only reflects a new value if
   * the subclass writes it into mOrderCount.
   */
  public abstract void setOrderCount(@Nullable Integer orderCount);

  @Nullable
  public Integer getNotificationCount() {
    return mNotificationCount;
  }

  public abstract void setNotificationCount(@Nullable Integer notificationCount);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the layout is then inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, the inflated view gets no layout params from a parent.
    return ViewDataBinding.<FragmentAppHomeBinding>inflateInternal(inflater, R.layout.fragment_app_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAppHomeBinding>inflateInternal(inflater, R.layout.fragment_app_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAppHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes this layout's id to ViewDataBinding.bind and narrows the returned binding to this
    // class with a cast.
    return (FragmentAppHomeBinding)bind(bindingComponent, view, R.layout.fragment_app_home);
  }
}
