/*
 * Wraps a layout whose root view is a GeographyOverviewCardView, with no child views looked up.
 * Both inflate overloads inflate without attaching, optionally add the root to the parent
 * afterwards, and then pass that root to bind, which only checks it for null and casts it.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.card.GeographyOverviewCardView;

public final class ViewGeographyOverviewCardOuterBinding implements ViewBinding {
  @NonNull
  private final GeographyOverviewCardView rootView;

  private ViewGeographyOverviewCardOuterBinding(@NonNull GeographyOverviewCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GeographyOverviewCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeographyOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeographyOverviewCardOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_geography_overview_card_outer, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; calling with attachToParent true and a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeographyOverviewCardOuterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw a ClassCastException.
    return new ViewGeographyOverviewCardOuterBinding((GeographyOverviewCardView) rootView);
  }
}
