/*
 * Wraps a layout whose root view is itself a TopProductsCardView and looks up no child views. Both
 * inflate methods create that root and pass it to bind, which only checks it for null and casts
 * it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.TopProductsCardView;

public final class ViewTopProductsCardOuterBinding implements ViewBinding {
  @NonNull
  private final TopProductsCardView rootView;

  private ViewTopProductsCardOuterBinding(@NonNull TopProductsCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TopProductsCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopProductsCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopProductsCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, since attachToRoot is false; addView does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_products_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopProductsCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TopProductsCardView.
    return new ViewTopProductsCardOuterBinding((TopProductsCardView) rootView);
  }
}
