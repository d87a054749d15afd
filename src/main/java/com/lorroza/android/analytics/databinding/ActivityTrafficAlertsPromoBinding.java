/*
 * Binds the activity_traffic_alerts_promo layout, whose root is a TrafficAlertsPromoView available
 * only through getRoot. inflate builds the view, and bind rejects null and casts it. There are no
 * child views to look up, so no missing-id error can occur.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.push.TrafficAlertsPromoView;

import java.util.Objects;

public final class ActivityTrafficAlertsPromoBinding implements ViewBinding {
  @NonNull
  private final TrafficAlertsPromoView rootView;

  private ActivityTrafficAlertsPromoBinding(@NonNull TrafficAlertsPromoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TrafficAlertsPromoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficAlertsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficAlertsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traffic_alerts_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficAlertsPromoBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // ClassCastException results if the view is not a TrafficAlertsPromoView.
    return new ActivityTrafficAlertsPromoBinding((TrafficAlertsPromoView) rootView);
  }
}
