/*
 * Binds a section divider layout with no child lookups: the root view itself is the only bound
 * view, reachable both through getRoot() and as sectionDivider.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class LayoutItemOrderSectionDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so a change made through either reference acts on the one view.
   */
  @NonNull
  public final ConstraintLayout sectionDivider;

  private LayoutItemOrderSectionDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionDivider) {
    this.rootView = rootView;
    this.sectionDivider = sectionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_order_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderSectionDividerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken by casting the root rather than by a lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    ConstraintLayout sectionDivider = (ConstraintLayout) rootView;

    return new LayoutItemOrderSectionDividerBinding((ConstraintLayout) rootView, sectionDivider);
  }
}
