/*
 * Binds the rule screen, whose ConstraintLayout root holds a PDFViewPager and a MaterialToolbar.
 * inflate and bind both end in bind, which finds the pager and then the toolbar by id and throws
 * if either is absent, so both fields are non-null on any instance that is returned.
 */
package com.valvadex.dxcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvadex.dxcommon.R;
import com.google.android.material.appbar.MaterialToolbar;

import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * @noinspection all
 */
public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFViewPager pdfViewPager;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFViewPager pdfViewPager, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pdfViewPager = pdfViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The pager is looked up first, so when both views are missing the exception names
    // R.id.pdfViewPager.
    missingId: {
      id = R.id.pdfViewPager;
      PDFViewPager pdfViewPager = (PDFViewPager) rootView.findViewById(id);
      if (pdfViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new ActivityRuleBinding((ConstraintLayout) rootView, pdfViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
