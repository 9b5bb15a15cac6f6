/*
 * Binds the activity_app_splash layout and exposes nothing but its ConstraintLayout root. Both
 * inflate paths pass the new view to bind, which refuses null and casts the view, so a
 * non-ConstraintLayout root fails with ClassCastException.
 */
package com.valvadex.waterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvadex.waterhub.R;

import java.util.Objects;

public final class ActivityAppSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params and keeps it
    // as the returned view; addView runs afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSplashBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityAppSplashBinding((ConstraintLayout) rootView);
  }
}
