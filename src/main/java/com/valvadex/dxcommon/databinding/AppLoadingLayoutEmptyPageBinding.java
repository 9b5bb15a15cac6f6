/*
 * Binds the empty-page layout, an error image and an error text under a ConstraintLayout root,
 * reached through inflate or bind. bind looks up iv_error and then tv_error and throws a
 * NullPointerException naming the first absent id, so a returned instance never holds a null view.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public final class AppLoadingLayoutEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private AppLoadingLayoutEmptyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLoadingLayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLoadingLayoutEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it; the addView that follows attaches it, so a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.app_loading_layout_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLoadingLayoutEmptyPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = (ImageView) rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AppLoadingLayoutEmptyPageBinding((ConstraintLayout) rootView, ivError, tvError);
    }
    // Reached only by a break, when id holds R.id.iv_error or R.id.tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
