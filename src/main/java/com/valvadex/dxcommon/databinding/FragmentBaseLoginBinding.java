package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public abstract class FragmentBaseLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRememberPassword;

  @NonNull
  public final CheckBox cbUseFinger;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivTestLogo;

  @NonNull
  public final TextView tvChangeFinger;

  /**
   * Written only by the subclass's setAppCopyright, so getAppCopyright returns null until that
   * setter has run.
   */
  @Bindable
  protected String mAppCopyright;

  @Bindable
  protected String mAppVersion;

  protected FragmentBaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbRememberPassword, CheckBox cbUseFinger, EditText etPassword,
      EditText etUsername, ImageView ivTestLogo, TextView tvChangeFinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbRememberPassword = cbRememberPassword;
    this.cbUseFinger = cbUseFinger;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivTestLogo = ivTestLogo;
    this.tvChangeFinger = tvChangeFinger;
  }

  /**
   * Abstract so the subclass can both store the value and mark the matching text view for a
   * rebind.
   */
  public abstract void setAppCopyright(@Nullable String appCopyright);

  @Nullable
  public String getAppCopyright() {
    return mAppCopyright;
  }

  public abstract void setAppVersion(@Nullable String appVersion);

  @Nullable
  public String getAppVersion() {
    return mAppVersion;
  }

  @NonNull
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseLoginBinding>inflateInternal(inflater, R.layout.fragment_base_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and the root's layout attributes are
    // not turned into layout params.
    return ViewDataBinding.<FragmentBaseLoginBinding>inflateInternal(inflater, R.layout.fragment_base_login, null, false, component);
  }

  public static FragmentBaseLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_base_login and casts it to
    // this type.
    return (FragmentBaseLoginBinding)bind(component, view, R.layout.fragment_base_login);
  }
}
