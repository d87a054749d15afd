/*
 * Binds the layout_card_loading layout, a lone FrameLayout exposed both as getRoot and as
 * cardLoading. bind needs no ID lookup, so it fails only on a null root or a root that is not a
 * FrameLayout.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;

public final class LayoutCardLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final FrameLayout cardLoading;

  private LayoutCardLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardLoading) {
    this.rootView = rootView;
    this.cardLoading = cardLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself, not parent, is returned and bound.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_card_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    FrameLayout cardLoading = (FrameLayout) rootView;

    return new LayoutCardLoadingBinding((FrameLayout) rootView, cardLoading);
  }
}
