/*
 * Gives typed access to the views of the item_task_confirm layout, a statistics card with count,
 * quantity and difference fields plus a commit button, and holds one bindable MrStatistics value
 * whose setter subclasses supply. The inflate overloads build the view tree from that layout and
 * return its binding, while the bind overloads attach one to a view already inflated. Overloads
 * without a component argument use the default data binding component.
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

import com.valvadex.dxreading.R;
import com.valvadex.dxreading.db.view.MrStatistics;

public abstract class ItemTaskConfirmBinding extends ViewDataBinding {
  /**
   * The subclass switches its background between two drawables depending on whether total minus
   * unread equals uploaded.
   */
  public final TextView btnCommit;

  public final ConstraintLayout clQuantity;

  public final CardView cvStatistics;

  public final View divider;

  /**
   * Guidelines only position other views; no value is bound to any of them.
   */
  public final Guideline gl1;

  public final Guideline gl2;

  public final Guideline gl3;

  public final Guideline gl4;

  public final Guideline gl5;

  public final ImageView ivMore;

  /**
   * Text-prefixed views are reached by id only and get no bound value; the numbers go to their
   * tv-prefixed counterparts.
   */
  public final TextView textCalculateQuantityDiff;

  public final TextView textLastCalculateQuantity;

  public final TextView textLastQuantity;

  public final TextView textQuantityDiff;

  public final TextView textRead;

  public final TextView textThisCalculateQuantity;

  public final TextView textThisQuantity;

  public final TextView textUploaded;

  public final TextView tvAreaBook;

  public final TextView tvCalculateQuantityDiff;

  public final TextView tvLastCalculateQuantity;

  public final TextView tvLastQuantity;

  public final TextView tvQuantityDiff;

  public final TextView tvRead;

  public final TextView tvShouldRead;

  public final TextView tvThisCalculateQuantity;

  public final TextView tvThisQuantity;

  public final TextView tvUnRead;

  public final TextView tvUploaded;

  /**
   * Source of every number the subclass writes; while null, each of those fields shows 0.
   */
  @Bindable
  protected MrStatistics mMrStatistics;

  /**
   * The subclass passes views positionally in this parameter order, so swapping two TextView
   * arguments would still compile but bind each field to the other's view.
   */
  protected ItemTaskConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, ConstraintLayout clQuantity, CardView cvStatistics, View divider,
      Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, Guideline gl5, ImageView ivMore,
      TextView textCalculateQuantityDiff, TextView textLastCalculateQuantity,
      TextView textLastQuantity, TextView textQuantityDiff, TextView textRead,
      TextView textThisCalculateQuantity, TextView textThisQuantity, TextView textUploaded,
      TextView tvAreaBook, TextView tvCalculateQuantityDiff, TextView tvLastCalculateQuantity,
      TextView tvLastQuantity, TextView tvQuantityDiff, TextView tvRead, TextView tvShouldRead,
      TextView tvThisCalculateQuantity, TextView tvThisQuantity, TextView tvUnRead,
      TextView tvUploaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.clQuantity = clQuantity;
    this.cvStatistics = cvStatistics;
    this.divider = divider;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.ivMore = ivMore;
    this.textCalculateQuantityDiff = textCalculateQuantityDiff;
    this.textLastCalculateQuantity = textLastCalculateQuantity;
    this.textLastQuantity = textLastQuantity;
    this.textQuantityDiff = textQuantityDiff;
    this.textRead = textRead;
    this.textThisCalculateQuantity = textThisCalculateQuantity;
    this.textThisQuantity = textThisQuantity;
    this.textUploaded = textUploaded;
    this.tvAreaBook = tvAreaBook;
    this.tvCalculateQuantityDiff = tvCalculateQuantityDiff;
    this.tvLastCalculateQuantity = tvLastCalculateQuantity;
    this.tvLastQuantity = tvLastQuantity;
    this.tvQuantityDiff = tvQuantityDiff;
    this.tvRead = tvRead;
    this.tvShouldRead = tvShouldRead;
    this.tvThisCalculateQuantity = tvThisCalculateQuantity;
    this.tvThisQuantity = tvThisQuantity;
    this.tvUnRead = tvUnRead;
    this.tvUploaded = tvUploaded;
  }

  /**
   * The implementation stores the value, sets its dirty flag and requests a rebind.
   */
  public abstract void setMrStatistics(@Nullable MrStatistics mrStatistics);

  @Nullable
  public MrStatistics getMrStatistics() {
    return mMrStatistics;
  }

  @NonNull
  public static ItemTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskConfirmBinding>inflateInternal(inflater, R.layout.item_task_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemTaskConfirmBinding>inflateInternal(inflater, R.layout.item_task_confirm, null, false, component);
  }

  public static ItemTaskConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding returns for this view and the item_task_confirm layout id.
    return (ItemTaskConfirmBinding)bind(component, view, R.layout.item_task_confirm);
  }
}
