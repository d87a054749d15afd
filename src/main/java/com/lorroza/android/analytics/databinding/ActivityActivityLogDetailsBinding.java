/*
 * Wraps the activity_activity_log_details layout, whose root view is an ActivityLogDetailsView, in
 * a ViewBinding. inflate builds the view tree and hands it to bind; bind checks for null, casts
 * once and stores that one view both as the root and as detailsView.
 */
package com.lorroza.android.analytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.views.details.ActivityLogDetailsView;

public final class ActivityActivityLogDetailsBinding implements ViewBinding {
  @NonNull
  private final ActivityLogDetailsView rootView;

  @NonNull
  public final ActivityLogDetailsView detailsView;

  private ActivityActivityLogDetailsBinding(@NonNull ActivityLogDetailsView rootView,
      @NonNull ActivityLogDetailsView detailsView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
  }

  @Override
  @NonNull
  public ActivityLogDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityLogDetailsBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so a null argument is caught here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ActivityLogDetailsView view = (ActivityLogDetailsView) rootView;
    return new ActivityActivityLogDetailsBinding((ActivityLogDetailsView) rootView, view);
  }
}
