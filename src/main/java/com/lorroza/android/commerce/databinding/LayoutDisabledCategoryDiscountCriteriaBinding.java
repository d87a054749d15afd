/*
 * Binds layout_disabled_category_discount_criteria, whose root is a FrameLayout and which holds no
 * child references, so the binding only hands back that root. Both inflate overloads lead into
 * bind, which rejects a null view and casts the rest.
 */
package com.lorroza.android.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.commerce.R;

public final class LayoutDisabledCategoryDiscountCriteriaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutDisabledCategoryDiscountCriteriaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisabledCategoryDiscountCriteriaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisabledCategoryDiscountCriteriaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached while parent still lends its layout params; attaching
    // is a separate addView step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_disabled_category_discount_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisabledCategoryDiscountCriteriaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new LayoutDisabledCategoryDiscountCriteriaBinding((FrameLayout) rootView);
  }
}
