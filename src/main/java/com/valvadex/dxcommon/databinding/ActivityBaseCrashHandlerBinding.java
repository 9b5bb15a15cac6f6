/*
 * Binds the crash screen layout, holding a ConstraintLayout root with two buttons, a guideline, an
 * error image and two text views. Both inflate methods end in bind, which looks up each child by
 * id in a fixed order and builds the instance only if all of them are found. A missing child makes
 * bind throw instead of returning a partial binding, so every public field of an instance is
 * non-null.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.valvadex.dxcommon.R;

/**
 * @noinspection all
 */
public final class ActivityBaseCrashHandlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTip;

  private ActivityBaseCrashHandlerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnRestart, @NonNull Guideline gl1, @NonNull ImageView ivError,
      @NonNull TextView tvError, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRestart = btnRestart;
    this.gl1 = gl1;
    this.ivError = ivError;
    this.tvError = tvError;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCrashHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCrashHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout params that fit it, and false
    // stops it from attaching; the addView below does the attaching, so a true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_crash_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCrashHandlerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block and skips the return, and lookups stop at the first
    // failure; e.g. with btnClose and tvTip both absent, id is left as R.id.btnClose.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      Button btnRestart = (Button) rootView.findViewById(id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = (Guideline) rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = (ImageView) rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new ActivityBaseCrashHandlerBinding((ConstraintLayout) rootView, btnClose, btnRestart,
          gl1, ivError, tvError, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
