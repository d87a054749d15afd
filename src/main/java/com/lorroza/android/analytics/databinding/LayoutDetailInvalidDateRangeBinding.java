/*
 * Gives typed access to the view tree of layout_detail_invalid_date_range, whose FrameLayout root
 * is also exposed as detailInvalid. The one-argument inflate delegates with no parent and no
 * attachment, the three-argument form inflates and optionally attaches, and both hand the root to
 * bind, which casts it without searching for children.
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

public final class LayoutDetailInvalidDateRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailInvalid;

  private LayoutDetailInvalidDateRangeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailInvalid) {
    this.rootView = rootView;
    this.detailInvalid = detailInvalid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailInvalidDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailInvalidDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false applies the parent's layout params; attachment
    // then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_invalid_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailInvalidDateRangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID: the root itself is the detailInvalid view, so both fields reference one
    // FrameLayout.
    FrameLayout detailInvalid = (FrameLayout) rootView;

    return new LayoutDetailInvalidDateRangeBinding((FrameLayout) rootView, detailInvalid);
  }
}
