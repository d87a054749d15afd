/*
 * Binds the activity_purchase_funnel_details layout, whose root view is a
 * PurchaseFunnelDetailsView. bind performs no id lookups; it casts the root, so the
 * trafficOverview field and getRoot refer to one object.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.PurchaseFunnelDetailsView;

import java.util.Objects;

public final class ActivityPurchaseFunnelDetailsBinding implements ViewBinding {
  @NonNull
  private final PurchaseFunnelDetailsView rootView;

  @NonNull
  public final PurchaseFunnelDetailsView trafficOverview;

  private ActivityPurchaseFunnelDetailsBinding(@NonNull PurchaseFunnelDetailsView rootView,
      @NonNull PurchaseFunnelDetailsView trafficOverview) {
    this.rootView = rootView;
    this.trafficOverview = trafficOverview;
  }

  @Override
  @NonNull
  public PurchaseFunnelDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseFunnelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the result is not yet
    // in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseFunnelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_funnel_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseFunnelDetailsBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails this cast with ClassCastException rather than returning a
    // partial binding.
    PurchaseFunnelDetailsView trafficOverview = (PurchaseFunnelDetailsView) rootView;
    return new ActivityPurchaseFunnelDetailsBinding((PurchaseFunnelDetailsView) rootView,
        trafficOverview);
  }
}
