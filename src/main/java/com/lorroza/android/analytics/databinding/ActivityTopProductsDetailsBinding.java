/*
 * Binds the activity_top_products_details layout, whose root is a TopProductsDetailsView. bind
 * performs no child lookups: the root is cast and stored as both the root and the detailsView
 * field, so the two always name the same view.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.TopProductsDetailsView;

import java.util.Objects;

public final class ActivityTopProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final TopProductsDetailsView rootView;

  @NonNull
  public final TopProductsDetailsView detailsView;

  private ActivityTopProductsDetailsBinding(@NonNull TopProductsDetailsView rootView,
      @NonNull TopProductsDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public TopProductsDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which skips the addView call entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a real container, since addView is called on parent directly.
    View root = inflater.inflate(R.layout.activity_top_products_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopProductsDetailsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the root is some other view type; null was already rejected
    // above.
    TopProductsDetailsView detailsView = (TopProductsDetailsView) rootView;
    return new ActivityTopProductsDetailsBinding((TopProductsDetailsView) rootView, detailsView);
  }
}
