/*
 * Wraps the layout_footer_progress layout, whose only bound view is its FrameLayout root. That
 * root fills both rootView and footerProgressContainer. There are no children to look up, so bind
 * only checks for null and casts.
 */
package com.lorroza.android.commerce.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.common.R;

public final class LayoutFooterProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout footerProgressContainer;

  private LayoutFooterProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout footerProgressContainer) {
    this.rootView = rootView;
    this.footerProgressContainer = footerProgressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterProgressBinding bind(@NonNull View rootView) {
    // Fails fast on a null argument, because there is no child lookup that would catch it later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    FrameLayout footerProgressContainer = (FrameLayout) rootView;

    return new LayoutFooterProgressBinding((FrameLayout) rootView, footerProgressContainer);
  }
}
