/*
 * Binds the activity_geography_overview_details layout, whose root is a
 * GeographyOverviewDetailsView, and exposes it twice: through getRoot() and through the
 * geographyOverviewDetailsView field. Both inflate overloads create the view tree and hand it to
 * bind, which is also the entry point for a view that already exists.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.GeographyOverviewDetailsView;

public final class ActivityGeographyOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final GeographyOverviewDetailsView rootView;

  @NonNull
  public final GeographyOverviewDetailsView geographyOverviewDetailsView;

  private ActivityGeographyOverviewDetailsBinding(
      @NonNull GeographyOverviewDetailsView rootView,
      @NonNull GeographyOverviewDetailsView geographyOverviewDetailsView) {
    this.rootView = rootView;
    this.geographyOverviewDetailsView = geographyOverviewDetailsView;
  }

  @Override
  @NonNull
  public GeographyOverviewDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeographyOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params generated from the root's XML attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeographyOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_geography_overview_details, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeographyOverviewDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting once and reusing the result keeps both fields on the same object; a root of another
    // type throws ClassCastException.
    GeographyOverviewDetailsView view = (GeographyOverviewDetailsView) rootView;
    return new ActivityGeographyOverviewDetailsBinding((GeographyOverviewDetailsView) rootView, view);
  }
}
