/*
 * Binds the activity_commerce_overview_details layout and exposes its root, a
 * CommerceOverviewDetailsView, both via getRoot() and via the commerceOverview field, which hold
 * the same object. inflate creates the view tree and optionally adds it to a parent; bind only
 * wraps a view that already exists.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.CommerceOverviewDetailsView;

public final class ActivityCommerceOverviewDetailsBinding implements ViewBinding {
  @NonNull
  private final CommerceOverviewDetailsView rootView;

  @NonNull
  public final CommerceOverviewDetailsView commerceOverview;

  private ActivityCommerceOverviewDetailsBinding(@NonNull CommerceOverviewDetailsView rootView,
      @NonNull CommerceOverviewDetailsView commerceOverview) {
    this.rootView = rootView;
    this.commerceOverview = commerceOverview;
  }

  @Override
  @NonNull
  public CommerceOverviewDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommerceOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not created from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommerceOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commerce_overview_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommerceOverviewDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a CommerceOverviewDetailsView.
    CommerceOverviewDetailsView view = (CommerceOverviewDetailsView) rootView;
    return new ActivityCommerceOverviewDetailsBinding((CommerceOverviewDetailsView) rootView, view);
  }
}
