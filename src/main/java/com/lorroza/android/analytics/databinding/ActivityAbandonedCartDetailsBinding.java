/*
 * Gives typed access to the activity_abandoned_cart_details layout, whose root is itself an
 * AbandonedCartDetailsView. Both inflate overloads funnel into bind, which casts the root and
 * stores it twice, as rootView and as detailsView, so the two fields always hold the same object.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.AbandonedCartDetailsView;

public final class ActivityAbandonedCartDetailsBinding implements ViewBinding {
  @NonNull
  private final AbandonedCartDetailsView rootView;

  @NonNull
  public final AbandonedCartDetailsView detailsView;

  private ActivityAbandonedCartDetailsBinding(@NonNull AbandonedCartDetailsView rootView,
      @NonNull AbandonedCartDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public AbandonedCartDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbandonedCartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbandonedCartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added afterwards,
    // which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_abandoned_cart_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbandonedCartDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AbandonedCartDetailsView view = (AbandonedCartDetailsView) rootView;
    return new ActivityAbandonedCartDetailsBinding((AbandonedCartDetailsView) rootView, view);
  }
}
