/*
 * Gives typed access to the view tree of layout_detail_failed, whose top element is a FrameLayout
 * that serves as both the root and the detailFailed field. Both inflate overloads end in bind,
 * which only casts the root and looks up no children, so a root of another type makes bind throw
 * ClassCastException.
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

public final class LayoutDetailFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailFailed;

  private LayoutDetailFailedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailFailed) {
    this.rootView = rootView;
    this.detailFailed = detailFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params shape the new root, while the
    // next line decides attachment; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_detail_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailFailedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // detailFailed and rootView hold the same object.
    FrameLayout detailFailed = (FrameLayout) rootView;

    return new LayoutDetailFailedBinding((FrameLayout) rootView, detailFailed);
  }
}
