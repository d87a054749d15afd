/*
 * Binds the activity_traffic_overview_details layout, whose root is a TrafficOverviewDetailsView.
 * Both inflate overloads end in bind, which skips id lookups and casts the root, so
 * trafficOverview and getRoot return one and the same view.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.TrafficOverviewDetailsView;

import java.util.Objects;

public final class ActivityTrafficOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final TrafficOverviewDetailsView rootView;

  @NonNull
  public final TrafficOverviewDetailsView trafficOverview;

  private ActivityTrafficOverviewDetailsBinding(@NonNull TrafficOverviewDetailsView rootView,
      @NonNull TrafficOverviewDetailsView trafficOverview) {
    this.rootView = rootView;
    this.trafficOverview = trafficOverview;
  }

  @Override
  @NonNull
  public TrafficOverviewDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which bind needs.
    // Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_traffic_overview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficOverviewDetailsBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the message rootView, before the cast can
    // fail.
    Objects.requireNonNull(rootView, "rootView");
    TrafficOverviewDetailsView trafficOverview = (TrafficOverviewDetailsView) rootView;
    return new ActivityTrafficOverviewDetailsBinding((TrafficOverviewDetailsView) rootView,
        trafficOverview);
  }
}
