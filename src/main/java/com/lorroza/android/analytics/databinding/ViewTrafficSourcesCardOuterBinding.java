/*
 * Wraps a layout whose root is a TrafficSourcesCardView and has no child references, so binding
 * only checks and casts the root. Both inflate overloads funnel into bind, which produces the only
 * instance.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.TrafficSourcesCardView;

public final class ViewTrafficSourcesCardOuterBinding implements ViewBinding {
  @NonNull
  private final TrafficSourcesCardView rootView;

  private ViewTrafficSourcesCardOuterBinding(@NonNull TrafficSourcesCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TrafficSourcesCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrafficSourcesCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrafficSourcesCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true; a null
    // parent in that case fails at addView.
    View root = inflater.inflate(R.layout.view_traffic_sources_card_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrafficSourcesCardOuterBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TrafficSourcesCardView.
    return new ViewTrafficSourcesCardOuterBinding((TrafficSourcesCardView) rootView);
  }
}
