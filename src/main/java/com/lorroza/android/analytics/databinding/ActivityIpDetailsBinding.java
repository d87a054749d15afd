/*
 * Binds the activity_ip_details layout to typed fields for its IpDetailsView and
 * ActivityLogToolbarView children. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each child by id and builds the binding only when all are present. The fields
 * are final and set once in the private constructor, so each instance refers to a single view
 * tree.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.IpDetailsView;
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView;

public final class ActivityIpDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IpDetailsView detailsView;

  @NonNull
  public final ActivityLogToolbarView toolbar;

  private ActivityIpDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull IpDetailsView detailsView, @NonNull ActivityLogToolbarView toolbar) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the message names details_view.
      id = R.id.details_view;
      IpDetailsView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActivityLogToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityIpDetailsBinding((FrameLayout) rootView, detailsView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
