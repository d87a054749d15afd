/*
 * Binds the layout_detail_empty layout, a single FrameLayout returned by getRoot and also held as
 * detailEmpty. With no child lookups, bind can fail only on a null root or one that is not a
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

public final class LayoutDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout detailEmpty;

  private LayoutDetailEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailEmpty) {
    this.rootView = rootView;
    this.detailEmpty = detailEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the FrameLayout as the returned view for bind. The
    // optional addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is some other view type.
    FrameLayout detailEmpty = (FrameLayout) rootView;

    return new LayoutDetailEmptyBinding((FrameLayout) rootView, detailEmpty);
  }
}
