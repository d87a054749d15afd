/*
 * Binds a layout whose root is a CommerceOverviewCardView and exposes only that root, with no
 * child references. inflate inflates R.layout.view_commerce_overview_card_outer without attaching
 * it, adds it to parent when asked, and hands it to bind, which just casts the root.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.CommerceOverviewCardView;

public final class ViewCommerceOverviewCardOuterBinding implements ViewBinding {
  @NonNull
  private final CommerceOverviewCardView rootView;

  private ViewCommerceOverviewCardOuterBinding(@NonNull CommerceOverviewCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommerceOverviewCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommerceOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommerceOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_commerce_overview_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommerceOverviewCardOuterBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below accepts null and would yield a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    return new ViewCommerceOverviewCardOuterBinding((CommerceOverviewCardView) rootView);
  }
}
