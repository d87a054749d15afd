/*
 * Wraps a layout whose root is a TrafficOverviewCardView and has no child references, so binding
 * amounts to checking and casting the root. Both inflate overloads route through bind.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.TrafficOverviewCardView;

public final class ViewTrafficOverviewCardOuterBinding implements ViewBinding {
  @NonNull
  private final TrafficOverviewCardView rootView;

  private ViewTrafficOverviewCardOuterBinding(@NonNull TrafficOverviewCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TrafficOverviewCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only provides layout parameters until addView runs.
    View root = inflater.inflate(R.layout.view_traffic_overview_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficOverviewCardOuterBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView rather than passing null
    // through to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ViewTrafficOverviewCardOuterBinding((TrafficOverviewCardView) rootView);
  }
}
