/*
 * Wraps the login layout's root view without looking up any children, so getRoot is the only
 * access it offers; both inflate methods end in bind.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public final class ActivityBaseLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityBaseLoginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoginBinding bind(@NonNull View rootView) {
    // This rejects a null root, and it is the only check bind makes before wrapping the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBaseLoginBinding(rootView);
  }
}
