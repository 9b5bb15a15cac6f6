/*
 * Binds a list-row layout: a left icon, two stacked left texts, a right description, a right arrow
 * and a bottom line inside a ConstraintLayout root. inflate and bind both reach bind, which looks
 * up the six children by id in order and stops at the first absent one, throwing with its name.
 * The root is exposed twice, as the private rootView behind getRoot and as the public
 * llItemViewRoot, so both refer to one object.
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
public final class ComponetUiAxItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Not found by a lookup; bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItemViewRoot;

  @NonNull
  public final TextView tvFirstLevelLeftText;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvSecondLevelLeftText;

  @NonNull
  public final View viewBottomLine;

  private ComponetUiAxItemViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout llItemViewRoot, @NonNull TextView tvFirstLevelLeftText,
      @NonNull TextView tvRightDesc, @NonNull TextView tvSecondLevelLeftText,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.llItemViewRoot = llItemViewRoot;
    this.tvFirstLevelLeftText = tvFirstLevelLeftText;
    this.tvRightDesc = tvRightDesc;
    this.tvSecondLevelLeftText = tvSecondLevelLeftText;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponetUiAxItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponetUiAxItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.componet_ui_ax_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponetUiAxItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = (ImageView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // No lookup and no break here, so id still holds R.id.iv_right_arrow; this cast throws
      // ClassCastException for a non-ConstraintLayout root before any later child is checked.
      ConstraintLayout llItemViewRoot = (ConstraintLayout) rootView;

      id = R.id.tv_first_level_left_text;
      TextView tvFirstLevelLeftText = (TextView) rootView.findViewById(id);
      if (tvFirstLevelLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_desc;
      TextView tvRightDesc = (TextView) rootView.findViewById(id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_second_level_left_text;
      TextView tvSecondLevelLeftText = (TextView) rootView.findViewById(id);
      if (tvSecondLevelLeftText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Kept as a plain View, so no cast is made and a view of any type with this id is accepted.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Casting the same root again cannot fail here, since the cast above has already succeeded.
      return new ComponetUiAxItemViewLayoutBinding((ConstraintLayout) rootView, ivLeftIcon,
          ivRightArrow, llItemViewRoot, tvFirstLevelLeftText, tvRightDesc, tvSecondLevelLeftText,
          viewBottomLine);
    }
    // E.g. if only tv_right_desc is missing, the earlier checks pass and id holds
    // R.id.tv_right_desc when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
