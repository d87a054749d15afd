/*
 * Wraps the progress layout, whose root FrameLayout is also exposed as progressBackground. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the view to the parent, and passes the root to bind.
 */
package com.lorroza.android.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.inventory.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root; bind assigns the one FrameLayout to both fields.
   */
  @NonNull
  public final FrameLayout progressBackground;

  private ViewProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressBackground) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout progressBackground = (FrameLayout) rootView;
    return new ViewProgressBinding((FrameLayout) rootView, progressBackground);
  }
}
