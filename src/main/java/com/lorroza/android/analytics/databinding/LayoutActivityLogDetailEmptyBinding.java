/*
 * Binds the layout_activity_log_detail_empty layout, a lone FrameLayout that is exposed both
 * through getRoot and through the detailEmpty field. bind does no ID lookup, so it can fail only
 * on a null root or one that is not a FrameLayout.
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

public final class LayoutActivityLogDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final FrameLayout detailEmpty;

  private LayoutActivityLogDetailEmptyBinding(@NonNull FrameLayout rootView,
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
  public static LayoutActivityLogDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityLogDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout itself rather than parent. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_log_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityLogDetailEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    FrameLayout detailEmpty = (FrameLayout) rootView;

    return new LayoutActivityLogDetailEmptyBinding((FrameLayout) rootView, detailEmpty);
  }
}
