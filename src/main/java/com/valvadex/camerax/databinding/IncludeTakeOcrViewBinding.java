/*
 * Exposes the OCR capture sub-layout: a capture button, confirm and reset text buttons, a
 * guideline and an OcrScanView. It also holds one bindable click listener for the buttons. The
 * camera screen binding keeps an instance as includeOcr and shows or hides its root by take mode.
 * It can also be inflated or bound on its own through the static factories, each of which loads
 * include_take_ocr_view.
 */
package com.valvadex.camerax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.camerax.R;
import com.valvadex.camerax.widget.ocr.OcrScanView;

public abstract class IncludeTakeOcrViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  /**
   * A ConstraintLayout guideline, used only for positioning other views; it takes no input.
   */
  @NonNull
  public final Guideline gline;

  @NonNull
  public final ImageView ivOcrTake;

  @NonNull
  public final OcrScanView viewScan;

  /**
   * One listener is attached to btnOk, btnReset and ivOcrTake, so its handler tells them apart by
   * the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected IncludeTakeOcrViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, TextView btnReset, Guideline gline, ImageView ivOcrTake,
      OcrScanView viewScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.gline = gline;
    this.ivOcrTake = ivOcrTake;
    this.viewScan = viewScan;
  }

  /**
   * The subclass stores the listener and schedules a rebind; the buttons receive it during the
   * next binding pass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static IncludeTakeOcrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTakeOcrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTakeOcrViewBinding>inflateInternal(inflater, R.layout.include_take_ocr_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTakeOcrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTakeOcrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTakeOcrViewBinding>inflateInternal(inflater, R.layout.include_take_ocr_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_take_ocr_view, using the default binding component.
   */
  public static IncludeTakeOcrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTakeOcrViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTakeOcrViewBinding)bind(component, view, R.layout.include_take_ocr_view);
  }
}
