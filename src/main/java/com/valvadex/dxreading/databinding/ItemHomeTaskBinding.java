/*
 * Declares the view holder for the item_home_task layout: three text views plus a bindable MrTask.
 * The setter is left abstract so that the subclass can mark the binding dirty and refresh the
 * texts. The inflate and bind overloads all resolve through the item_home_task layout id, using
 * the default component when none is given.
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

import com.valvadex.dxreading.R;
import com.valvadex.dxreading.db.entity.MrTask;

public abstract class ItemHomeTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRead;

  @NonNull
  public final TextView tvTaskShouldRead;

  /**
   * Holds the last task passed to setTask; the subclass reads it when it refreshes the text views.
   */
  @Bindable
  protected MrTask mTask;

  protected ItemHomeTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTaskName, TextView tvTaskRead, TextView tvTaskShouldRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTaskName = tvTaskName;
    this.tvTaskRead = tvTaskRead;
    this.tvTaskShouldRead = tvTaskShouldRead;
  }

  /**
   * Implementations store the task and schedule a rebind; null is allowed and clears the bound
   * texts.
   */
  public abstract void setTask(@Nullable MrTask task);

  @Nullable
  public MrTask getTask() {
    // Returns the last task that was set, or null if none has been set yet.
    return mTask;
  }

  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTaskBinding>inflateInternal(inflater, R.layout.item_home_task, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTaskBinding>inflateInternal(inflater, R.layout.item_home_task, null, false, component);
  }

  /**
   * Uses the default component to attach to a view that was already inflated from this layout.
   */
  public static ItemHomeTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTaskBinding)bind(component, view, R.layout.item_home_task);
  }
}
