/*
 * Binds the item_progress_footer layout, whose root FrameLayout is itself the only exposed view,
 * so bind performs no child lookups.
 */
package com.lorroza.android.asset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.asset.R;

public final class ItemProgressFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final FrameLayout footerProgressContainer;

  private ItemProgressFooterBinding(@NonNull FrameLayout rootView,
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
  public static ItemProgressFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_progress_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressFooterBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same root, and the cast throws ClassCastException unless the root is
    // a FrameLayout.
    FrameLayout footerProgressContainer = (FrameLayout) rootView;

    return new ItemProgressFooterBinding((FrameLayout) rootView, footerProgressContainer);
  }
}
