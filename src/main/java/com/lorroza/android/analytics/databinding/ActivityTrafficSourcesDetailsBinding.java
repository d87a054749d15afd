/*
 * Binds the activity_traffic_sources_details layout, whose root is a TrafficSourcesDetailsView.
 * bind makes no id lookups: it checks for null and casts the root, which then backs both getRoot
 * and the trafficSourcesDetailsView field.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.TrafficSourcesDetailsView;

import java.util.Objects;

public final class ActivityTrafficSourcesDetailsBinding implements ViewBinding {
  @NonNull
  private final TrafficSourcesDetailsView rootView;

  @NonNull
  public final TrafficSourcesDetailsView trafficSourcesDetailsView;

  private ActivityTrafficSourcesDetailsBinding(@NonNull TrafficSourcesDetailsView rootView,
      @NonNull TrafficSourcesDetailsView trafficSourcesDetailsView) {
    this.rootView = rootView;
    this.trafficSourcesDetailsView = trafficSourcesDetailsView;
  }

  @Override
  @NonNull
  public TrafficSourcesDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficSourcesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficSourcesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_traffic_sources_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficSourcesDetailsBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of another type throws ClassCastException here, after the null check above has
    // passed.
    TrafficSourcesDetailsView trafficSourcesDetailsView = (TrafficSourcesDetailsView) rootView;
    return new ActivityTrafficSourcesDetailsBinding((TrafficSourcesDetailsView) rootView,
        trafficSourcesDetailsView);
  }
}
