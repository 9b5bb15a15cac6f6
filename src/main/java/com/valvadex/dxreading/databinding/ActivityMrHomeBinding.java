/*
 * Declares the binding for the activity_mr_home layout. Twenty-four views become final public
 * fields, and one bindable click listener is held in a protected field whose setter a subclass
 * supplies. The static inflate and bind factories resolve to ViewDataBinding.inflateInternal or
 * bind with that layout id, filling in DataBindingUtil.getDefaultComponent() when no component is
 * passed. The views are fixed once in the constructor; only the listener can change afterwards.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.valvadex.dxreading.R;
import com.valvadex.dxreading.widget.DxArcProgressStackView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class ActivityMrHomeBinding extends ViewDataBinding {
  @NonNull
  public final DxArcProgressStackView apbTask;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgHeader;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final CardView cvTask;

  @NonNull
  public final CardView cvTaskBillOut;

  @NonNull
  public final CardView cvTaskConfirm;

  /**
   * Unlike gl1 and the other gl fields, which are constraint Guidelines, gl0 is a GridLayout that
   * can hold children.
   */
  @NonNull
  public final GridLayout gl0;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glFour;

  @NonNull
  public final Guideline glOne;

  @NonNull
  public final Guideline glThree;

  @NonNull
  public final Guideline glTwo;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final MaterialToolbar mrHomeToolbar;

  /**
   * The SmartRefreshLayout header and layout are both exposed, so callers reach the header without
   * searching the refresh layout's children.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvBookEmpty;

  @NonNull
  public final TextView tvBookPosition;

  @NonNull
  public final TextView tvDontRead;

  @NonNull
  public final TextView tvReadPlanDate;

  @NonNull
  public final ViewPager2 vpTask;

  /**
   * Listener last passed to setClickListener. The getter returns it even before a rebind has
   * applied it to the views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow the field names in alphabetical order and are matched by position. An added
   * view must go in the same position here and in the subclass's super call.
   */
  protected ActivityMrHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DxArcProgressStackView apbTask, View bgHeader, ConstraintLayout clTask, CardView cvTask,
      CardView cvTaskBillOut, CardView cvTaskConfirm, GridLayout gl0, Guideline gl1, Guideline glFour,
      Guideline glOne, Guideline glThree, Guideline glTwo, ImageView ivArrowLeft,
      ImageView ivArrowRight, ImageView ivCard, MaterialToolbar mrHomeToolbar,
      ClassicsHeader refreshHeader, SmartRefreshLayout refreshLayout, TextView tvAllRead,
      TextView tvBookEmpty, TextView tvBookPosition, TextView tvDontRead, TextView tvReadPlanDate,
      ViewPager2 vpTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apbTask = apbTask;
    this.bgHeader = bgHeader;
    this.clTask = clTask;
    this.cvTask = cvTask;
    this.cvTaskBillOut = cvTaskBillOut;
    this.cvTaskConfirm = cvTaskConfirm;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.glFour = glFour;
    this.glOne = glOne;
    this.glThree = glThree;
    this.glTwo = glTwo;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivCard = ivCard;
    this.mrHomeToolbar = mrHomeToolbar;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tvAllRead = tvAllRead;
    this.tvBookEmpty = tvBookEmpty;
    this.tvBookPosition = tvBookPosition;
    this.tvDontRead = tvDontRead;
    this.tvReadPlanDate = tvReadPlanDate;
    this.vpTask = vpTask;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityMrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only lends
    // layout parameters.
    return ViewDataBinding.<ActivityMrHomeBinding>inflateInternal(inflater, R.layout.activity_mr_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMrHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityMrHomeBinding>inflateInternal(inflater, R.layout.activity_mr_home, null, false, component);
  }

  public static ActivityMrHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMrHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_mr_home; the layout id picks this binding
    // type, which the cast relies on.
    return (ActivityMrHomeBinding)bind(component, view, R.layout.activity_mr_home);
  }
}
