/*
 * Declares the binding for the activity_mr_setting layout. Ten views, eight AXListItem rows plus a
 * toolbar and a SwitchMaterial, are exposed as final fields set once in the constructor. There are
 * no bindable variables, so this type offers no setters and callers work with the views directly.
 * Every static factory ends in ViewDataBinding.inflateInternal or bind with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.valvadex.dxreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.widget.AXListItem;
import com.valvadex.dxreading.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityMrSettingBinding extends ViewDataBinding {
  @NonNull
  public final AXListItem chooseAlpha;

  @NonNull
  public final AXListItem chooseHand;

  @NonNull
  public final AXListItem chooseShow;

  @NonNull
  public final MaterialToolbar settingToolbar;

  /**
   * smShake is a SwitchMaterial, separate from switchShake, which is an AXListItem row.
   */
  @NonNull
  public final SwitchMaterial smShake;

  @NonNull
  public final AXListItem switchShake;

  /**
   * Although named with tv, this field and the three after it are AXListItem rows, not TextViews.
   */
  @NonNull
  public final AXListItem tvPhotoNum;

  @NonNull
  public final AXListItem tvUploadInterval;

  @NonNull
  public final AXListItem tvUploadType;

  @NonNull
  public final AXListItem tvVideoTime;

  /**
   * Arguments come in alphabetical field order and are matched by position, so the subclass's
   * super call must follow the same order slot by slot.
   */
  protected ActivityMrSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AXListItem chooseAlpha, AXListItem chooseHand, AXListItem chooseShow,
      MaterialToolbar settingToolbar, SwitchMaterial smShake, AXListItem switchShake,
      AXListItem tvPhotoNum, AXListItem tvUploadInterval, AXListItem tvUploadType,
      AXListItem tvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseAlpha = chooseAlpha;
    this.chooseHand = chooseHand;
    this.chooseShow = chooseShow;
    this.settingToolbar = settingToolbar;
    this.smShake = smShake;
    this.switchShake = switchShake;
    this.tvPhotoNum = tvPhotoNum;
    this.tvUploadInterval = tvUploadInterval;
    this.tvUploadType = tvUploadType;
    this.tvVideoTime = tvVideoTime;
  }

  @NonNull
  public static ActivityMrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; true adds the inflated tree
    // to it.
    return ViewDataBinding.<ActivityMrSettingBinding>inflateInternal(inflater, R.layout.activity_mr_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root carries no container layout parameters.
    return ViewDataBinding.<ActivityMrSettingBinding>inflateInternal(inflater, R.layout.activity_mr_setting, null, false, component);
  }

  public static ActivityMrSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMrSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_mr_setting; the cast relies on that layout id
    // selecting this binding type.
    return (ActivityMrSettingBinding)bind(component, view, R.layout.activity_mr_setting);
  }
}
